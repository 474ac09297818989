/*
 * Builds a list of nine FoodCategoryItem entries. Each pairs a title string resource with an icon
 * drawable resource and passes the same null and 12 as trailing arguments.
 */
package app.repository;

import guide.FoodCategoryItem;
import priritix.zero.fastingtracker.weightloss.R;

import java.util.ArrayList;

public final class PresetItemFactory {
    /**
     * Each call returns a new raw-typed ArrayList, so a caller may change it without affecting
     * later calls. The list order is the order of the adds below.
     */
    public static ArrayList createItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new FoodCategoryItem(R.string.txt_fasting, Integer.valueOf(R.drawable.ic_food_fasting), null, 12));
        arrayList.add(new FoodCategoryItem(R.string.all_meal, Integer.valueOf(R.drawable.ic_food_meal), null, 12));
        arrayList.add(new FoodCategoryItem(R.string.txt_nutritional_intake_calculator, Integer.valueOf(R.drawable.ic_nutri_calculator), null, 12));
        arrayList.add(new FoodCategoryItem(R.string.category_protein, Integer.valueOf(R.drawable.ic_food_protein), null, 12));
        arrayList.add(new FoodCategoryItem(R.string.all_breakfast, Integer.valueOf(R.drawable.ic_food_breakfast), null, 12));
        arrayList.add(new FoodCategoryItem(R.string.txt_noodle, Integer.valueOf(R.drawable.ic_food_noodles), null, 12));
        arrayList.add(new FoodCategoryItem(R.string.txt_rice, Integer.valueOf(R.drawable.ic_food_rice), null, 12));
        arrayList.add(new FoodCategoryItem(R.string.category_seafood, Integer.valueOf(R.drawable.ic_food_seafood), null, 12));
        arrayList.add(new FoodCategoryItem(R.string.category_fruit, Integer.valueOf(R.drawable.ic_food_fruits), null, 12));
        return arrayList;
    }
}
