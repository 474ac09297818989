/*
 * Click handler for a FoodAdapter row that toggles the item's id in the adapter's shared
 * selectedIds set and updates the row's selected view. When other rows may change, it rebinds the
 * whole adapter with notifyDataSetChanged instead of touching only this holder. Afterwards the
 * adapter's ItemSelectionListener, if set, is told about the click.
 */
package app.galnevel;

import java.util.HashSet;

import priritix.zero.fastingtracker.weightloss.page.galnevel.FoodAdapter;

public final class FoodItemClickListener implements kotlin.jvm.functions.Function1<Object, Object> {
    public final FoodAdapter adapter;
    public final GalneVelItem item;
    public final FoodAdapter.FoodViewHolder holder;

    public FoodItemClickListener(FoodAdapter foodAdapter, GalneVelItem galneVelItem, FoodAdapter.FoodViewHolder foodViewHolder, int i) {
        this.adapter = foodAdapter;
        this.item = galneVelItem;
        this.holder = foodViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        android.view.View view = (android.view.View)obj;
        FoodAdapter foodAdapter = this.adapter;
        HashSet hashSet = foodAdapter.selectedIds;
        GalneVelItem item = this.item;
        int id = item.id;
        boolean contains = hashSet.contains(Integer.valueOf(id));
        HashSet hashSet2 = foodAdapter.selectedIds;
        FoodAdapter.FoodViewHolder foodVH = this.holder;
        // Clicking a selected item removes it in every mode.
        if (contains) {
            hashSet2.remove(Integer.valueOf(id));
            foodVH.selectedView.setSelected(false);
        }
        else if (foodAdapter.multiSelect) {
            // In multiSelect mode the set still ends with one id. If another id was selected, it
            // is cleared and all rows are rebound so the old row loses its highlight.
            if (hashSet2.isEmpty()) {
                hashSet2.add(Integer.valueOf(id));
                foodVH.selectedView.setSelected(true);
            }
            else {
                hashSet2.clear();
                hashSet2.add(Integer.valueOf(id));
                foodAdapter.notifyDataSetChanged();
            }
        }
        else {
            // Items with viewType -1 are exclusive: selecting one clears every other id.
            if (item.viewType == -1) {
                hashSet2.clear();
                hashSet2.add(Integer.valueOf(id));
                foodAdapter.notifyDataSetChanged();
            }
            else {
                // Selecting any other item first drops the AllergenType.NONE tag id, if present,
                // and rebinds so that row is drawn unselected.
                int i = priritix.zero.fastingtracker.weightloss.data.enumerate.AllergenType.NONE.getTagId();
                if (hashSet2.contains(Integer.valueOf(i))) {
                    hashSet2.remove(Integer.valueOf(i));
                    foodAdapter.notifyDataSetChanged();
                }

                hashSet2.add(Integer.valueOf(id));
                foodVH.selectedView.setSelected(true);
            }
        }
        FoodAdapter.ItemSelectionListener itemSelectionListener = foodAdapter.listener;
        if (itemSelectionListener != null) {
            // The second argument is true when the clicked id is no longer in the set, that is,
            // when the click deselected it.
            itemSelectionListener.onItemSelected(item, hashSet2.contains(Integer.valueOf(id)) ^ true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
