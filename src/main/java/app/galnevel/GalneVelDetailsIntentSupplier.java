/*
 * A Kotlin no-argument supplier tied to one activity. Kind 0 reads a boolean from the launching
 * intent through IntentExtras with false as the fallback; any other kind looks up a view by a raw
 * numeric resource id.
 */
package app.galnevel;

import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;
import kotlin.jvm.functions.Function0;
import intents.IntentExtras;

public final class GalneVelDetailsIntentSupplier implements Function0 {
    /**
     * Fixed at construction; 0 selects the boolean read and any other value selects the view
     * lookup.
     */
    public final int kind;
    public final GalneVelDetailsActivity activity;

    public GalneVelDetailsIntentSupplier(GalneVelDetailsActivity galneVelDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = galneVelDetailsActivity;
    }

    @Override
    public final Object invoke() {
        GalneVelDetailsActivity galneVelDetailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.companion;
                // The boolean comes back boxed because invoke returns Object; false is the default
                // this call passes.
                return IntentExtras.getBoolean("L3MHZiRvX18uZQtsKWNSbA==", "70nb5LGb", galneVelDetailsActivity.getIntent(), false);
            default:
                GalneVelDetailsActivity.Companion companion2 = GalneVelDetailsActivity.companion;
                // The id is a literal rather than an R constant, so it must match the generated
                // resource id of the layout in use.
                return galneVelDetailsActivity.findViewById(2131233780);
        }
    }
}
