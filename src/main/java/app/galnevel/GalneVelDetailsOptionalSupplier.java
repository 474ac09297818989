/*
 * A Kotlin no-argument supplier tied to one activity. Kind 0 yields a value from the launching
 * intent only when a given key is present, and null otherwise; any other kind looks up the fat
 * text view.
 */
package app.galnevel;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView;

import kotlin.jvm.functions.Function0;
import intents.IntentExtras;
import app.text.Strings;

public final class GalneVelDetailsOptionalSupplier implements Function0 {
    public final int kind;
    /**
     * Activity whose intent and view tree are read on each call to invoke; nothing is cached here.
     */
    public final GalneVelDetailsActivity activity;

    public GalneVelDetailsOptionalSupplier(GalneVelDetailsActivity galneVelDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = galneVelDetailsActivity;
    }

    @Override
    public final Object invoke() {
        // Filled by exactly one branch, then returned after the switch.
        Object result;
        GalneVelDetailsActivity galneVelDetailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.companion;
                // The hasExtra check comes first, so an intent without that key yields null rather
                // than the fallback 0 passed to IntentExtras. Callers must therefore handle null
                // for kind 0.
                result = galneVelDetailsActivity.getIntent().hasExtra(Strings.get("", "")) ? IntentExtras.getExtra("", "", galneVelDetailsActivity.getIntent(), 0) : null;
                break;
            default:
                GalneVelDetailsActivity.Companion companion2 = GalneVelDetailsActivity.companion;
                // Cast to the project's ShapeTextView, which throws ClassCastException if the id
                // names another view type.
                result = (ShapeTextView) galneVelDetailsActivity.findViewById(R.id.fat_txt);
                break;
        }
        return result;
    }
}
