/*
 * A Kotlin no-argument supplier tied to one activity. Kind 0 reads a boolean flag from the
 * launching intent through IntentExtras, defaulting to false; any other kind looks up the
 * description text view.
 */
package app.galnevel;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView;

import kotlin.jvm.functions.Function0;
import intents.IntentExtras;

public final class GalneVelDetailsShapeSupplier implements Function0 {
    /**
     * Fixed at construction; 0 selects the flag read and any other value selects the view lookup.
     */
    public final int kind;
    public final GalneVelDetailsActivity activity;

    public GalneVelDetailsShapeSupplier(GalneVelDetailsActivity galneVelDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = galneVelDetailsActivity;
    }

    @Override
    public final Object invoke() {
        GalneVelDetailsActivity galneVelDetailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.companion;
                // The string arguments go to IntentExtras unchanged. false is the value passed for
                // use when the flag cannot be read.
                return IntentExtras.getBoolean("HHMVdihw", "3y8oJyQo", galneVelDetailsActivity.getIntent(), false);
            default:
                GalneVelDetailsActivity.Companion companion2 = GalneVelDetailsActivity.companion;
                // The cast to ShapeTextView throws if the layout's tv_desc is a different view
                // type, and passes null through unchanged.
                return (ShapeTextView) galneVelDetailsActivity.findViewById(R.id.tv_desc);
        }
    }
}
