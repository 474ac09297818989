/*
 * Returns one of two meal-type views from the details activity on each invoke. Kind 0 gives the
 * meal-type selector view and any other kind gives the meal-type text label. The casts only fix
 * the static type: a view of another class under those ids would throw ClassCastException.
 */
package app.galnevel;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;
import priritix.zero.fastingtracker.weightloss.views.galnevel.GalneVelMealTypeSlectView;
import kotlin.jvm.functions.Function0;

public final class MealTypeViewFinder implements Function0 {
    public final int kind;
    public final GalneVelDetailsActivity activity;

    /**
     * No lookup happens here; the view is found on every invoke, so the result follows the
     * activity's current layout.
     */
    public MealTypeViewFinder(GalneVelDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity base = activity;
        switch (kind) {
            case 0: {
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.Companion;
                return (GalneVelMealTypeSlectView) base.findViewById(R.id.v_details_meal_type);
            }
            default: {
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.Companion;
                return (TextView) base.findViewById(R.id.tv_details_mealtype);
            }
        }
    }
}
