/*
 * A Kotlin no-argument supplier tied to one activity. Kind 0 reads a value from the launching
 * intent through IntentExtras, with -1 as the fallback; any other kind looks up the message Group.
 */
package app.galnevel;

import androidx.constraintlayout.widget.Group;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;

import kotlin.jvm.functions.Function0;
import intents.IntentExtras;

public final class GalneVelDetailsGroupSupplier implements Function0 {
    /**
     * Fixed at construction; 0 selects the intent read and any other value selects the Group
     * lookup.
     */
    public final int kind;
    public final GalneVelDetailsActivity activity;

    public GalneVelDetailsGroupSupplier(GalneVelDetailsActivity galneVelDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = galneVelDetailsActivity;
    }

    @Override
    public final Object invoke() {
        GalneVelDetailsActivity galneVelDetailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.companion;
                // The two string arguments are passed to IntentExtras unchanged, and -1 is what
                // this call receives as its default.
                return IntentExtras.getExtra("MnkoZQ==", "ia1cXbnC", galneVelDetailsActivity.getIntent(), -1);
            default:
                GalneVelDetailsActivity.Companion companion2 = GalneVelDetailsActivity.companion;
                // A Group is looked up rather than a single view, so its visibility drives every
                // view it references.
                return (Group) galneVelDetailsActivity.findViewById(R.id.msg_lay);
        }
    }
}
