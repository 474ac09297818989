/*
 * A Kotlin no-argument supplier tied to one activity that returns one of two views by kind: the
 * unit label for 0, and the food photo for any other value.
 */
package app.galnevel;

import android.widget.ImageView;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;
import kotlin.jvm.functions.Function0;

public final class GalneVelDetailsViewFinder implements Function0 {
    /**
     * Fixed at construction; only 0 selects the unit label, and all other values select the photo.
     */
    public final int kind;
    public final GalneVelDetailsActivity activity;

    public GalneVelDetailsViewFinder(GalneVelDetailsActivity galneVelDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = galneVelDetailsActivity;
    }

    @Override
    public final Object invoke() {
        GalneVelDetailsActivity galneVelDetailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.companion;
                // findViewById searches the activity's content view, so this returns null before
                // setContentView or when the layout lacks unit_tv.
                return (TextView) galneVelDetailsActivity.findViewById(R.id.unit_tv);
            default:
                GalneVelDetailsActivity.Companion companion2 = GalneVelDetailsActivity.companion;
                // The cast to ImageView throws if food_photo is not an ImageView; null passes
                // through.
                return (ImageView) galneVelDetailsActivity.findViewById(R.id.food_photo);
        }
    }
}
