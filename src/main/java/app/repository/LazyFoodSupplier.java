/*
 * Holds a target and an argument and, on invoke, does one of two jobs chosen by kind. Kind 0 picks
 * a random Template whose numeric name is not in a set of used numbers. Any other kind builds a
 * rounded background drawable for a DateAdapter's activity from the theme and an optional color.
 */
package app.repository;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import app.dialog.DateAdapter;
import app.model.ThemeType;
import priritix.zero.fastingtracker.weightloss.R;
import app.model.Template;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class LazyFoodSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final Object target;

    public final Serializable argument;

    /**
     * Kind must match the types given. Kind 0 needs an ArrayList of Template and a LinkedHashSet
     * of Integer, and other kinds need a DateAdapter and an Integer or null. A mismatch makes a
     * cast fail.
     */
    public LazyFoodSupplier(Object obj, Serializable serializable, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = serializable;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                ArrayList<Template> arrayList = (ArrayList) this.target;
                ArrayList arrayList2 = new ArrayList();
                for (Template template : arrayList) {
                    // A name that is not a whole number parses to null and is treated as 0, so it
                    // is dropped when 0 is in the set. For example, names "3", "x", "7" with the
                    // set {3, 0} leave only "7".
                    Integer number = kotlin.text.StringsKt.toIntOrNull(template.getName());
                    if (!((LinkedHashSet) this.argument).contains(Integer.valueOf(number != null ? number.intValue() : 0))) {
                        arrayList2.add(template);
                    }
                }
                Template template2 = null;
                // If every template is excluded, or the list is empty, the result is null rather
                // than an exception from random.
                if (!arrayList2.isEmpty()) {
                    template2 = (Template) kotlin.collections.CollectionsKt.random(arrayList2, kotlin.random.Random.Default);
                }
                return template2;
            default:
                Context context = ((DateAdapter) this.target).getActivity();
                Integer num = (Integer) this.argument;
                GradientDrawable gradientDrawable;
                if (UserProfileStore.getInstance(context).getThemeType() == ThemeType.LIGHT) {
                    // With no color, a fixed drawable resource is chosen by theme. With a color,
                    // both themes build the same GradientDrawable.
                    if (num == null) {
                        return context.getDrawable(R.drawable.bg_tills_celerate_white_on_white_30_12);
                    }
                    int intValue = num.intValue();
                    float dimension = context.getResources().getDimension(R.dimen.fab_margin);
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(intValue);
                    gradientDrawable.setCornerRadius(dimension);
                } else {
                    if (num == null) {
                        return context.getDrawable(R.drawable.bg_tills_celerate_white_on_white_70_12);
                    }
                    int intValue = num.intValue();
                    float dimension = context.getResources().getDimension(R.dimen.fab_margin);
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(intValue);
                    gradientDrawable.setCornerRadius(dimension);
                }
                return gradientDrawable;
        }
    }
}
