/*
 * Works as a no-argument function that looks up one of two views on the details activity each time
 * it is invoked, with kind fixed at construction choosing which one.
 */
package app.galnevel;

import android.widget.ImageView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;

public final class DetailImageFinder implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final GalneVelDetailsActivity activity;

    public DetailImageFinder(GalneVelDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        androidx.appcompat.app.AppCompatActivity base = activity;
        // Only kind 0 is special and returns the food image view; every other value, negatives
        // included, falls to the advanced food-details container.
        switch (kind) {
            case 0: {
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.Companion;
                return (ImageView) base.findViewById(R.id.iv_details_food);
            }
            default: {
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.Companion;
                return base.findViewById(R.id.container_food_details_advanced);
            }
        }
    }
}
