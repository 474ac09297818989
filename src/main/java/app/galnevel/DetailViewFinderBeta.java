/*
 * Works as a no-argument function that returns one of two details-activity views by kind, looking
 * it up again on every invoke.
 */
package app.galnevel;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;

public final class DetailViewFinderBeta implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final GalneVelDetailsActivity activity;

    public DetailViewFinderBeta(GalneVelDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        androidx.appcompat.app.AppCompatActivity base = activity;
        // Kind 0 returns the view with id fl_details_food_unit; any other kind returns the view
        // with id rg_details_tipday, both without a cast.
        switch (kind) {
            case 0: {
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.Companion;
                return base.findViewById(R.id.fl_details_food_unit);
            }
            default: {
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.Companion;
                return base.findViewById(R.id.rg_details_tipday);
            }
        }
    }
}
