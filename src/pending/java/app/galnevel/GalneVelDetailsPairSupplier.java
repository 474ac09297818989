/*
 * A no-argument supplier tied to one activity. Kind 0 builds an ActivityUtils that pairs a
 * JalriBexAction with a ViewClickRouter, both bound to the activity; any other kind looks up the
 * calorie layout Group.
 */
package app.galnevel;

import androidx.constraintlayout.widget.Group;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;

import jalribex.JalriBexAction;
import ed.a_2;
import app.ui.lookup.ViewClickRouter;
import app.ui2.ActivityUtils;

public final class GalneVelDetailsPairSupplier implements a_2 {
    /**
     * Fixed at construction; 0 builds the pair and any other value performs the Group lookup.
     */
    public final int kind;
    public final GalneVelDetailsActivity activity;

    public GalneVelDetailsPairSupplier(GalneVelDetailsActivity galneVelDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = galneVelDetailsActivity;
    }

    @Override
    public final Object invoke() {
        GalneVelDetailsActivity galneVelDetailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.companion;
                // New action and router objects are created on each call. The literals 4 and 6 are
                // passed as given to their constructors.
                return new ActivityUtils(new JalriBexAction(galneVelDetailsActivity, 4), new ViewClickRouter(galneVelDetailsActivity, 6));
            default:
                GalneVelDetailsActivity.Companion companion2 = GalneVelDetailsActivity.companion;
                // A Group, so its visibility applies to every view it references; null when
                // cal_lay is not in the layout.
                return (Group) galneVelDetailsActivity.findViewById(R.id.cal_lay);
        }
    }
}
