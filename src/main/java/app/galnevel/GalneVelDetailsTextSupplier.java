/*
 * A Kotlin no-argument supplier tied to one activity. Kind 0 looks up a view by a raw numeric
 * resource id and returns it untyped; any other kind looks up the third time text view.
 */
package app.galnevel;

import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;

import kotlin.jvm.functions.Function0;

public final class GalneVelDetailsTextSupplier implements Function0 {
    /**
     * Fixed at construction; 0 selects the raw-id lookup and any other value selects time_tv3.
     */
    public final int kind;
    public final GalneVelDetailsActivity activity;

    public GalneVelDetailsTextSupplier(GalneVelDetailsActivity galneVelDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = galneVelDetailsActivity;
    }

    @Override
    public final Object invoke() {
        GalneVelDetailsActivity galneVelDetailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.companion;
                // The id is a literal, not an R constant, so it must match the generated id for
                // the current layout; the result is a plain View.
                return galneVelDetailsActivity.findViewById(2131232475);
            default:
                GalneVelDetailsActivity.Companion companion2 = GalneVelDetailsActivity.companion;
                // The cast to TextView throws if the view with this id is of another type.
                return (TextView) galneVelDetailsActivity.findViewById(R.id.time_tv3);
        }
    }
}
