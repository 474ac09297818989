/*
 * A Kotlin no-argument supplier tied to one activity. Kind 0 reads a string extra from the
 * launching intent and substitutes a fallback when it is missing; any other kind looks up the
 * second animation image view.
 */
package app.galnevel;

import android.widget.ImageView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;

import kotlin.jvm.functions.Function0;
import app.text.Strings;

public final class GalneVelDetailsStringSupplier implements Function0 {
    public final int kind;
    /**
     * Activity whose intent and views are read on every call; results are not kept here.
     */
    public final GalneVelDetailsActivity activity;

    public GalneVelDetailsStringSupplier(GalneVelDetailsActivity galneVelDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = galneVelDetailsActivity;
    }

    @Override
    public final Object invoke() {
        // Set by one of the two branches and returned after the switch.
        Object result;
        GalneVelDetailsActivity galneVelDetailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.companion;
                // getStringExtra returns null when the key is absent or holds a non-string value.
                String stringExtra = galneVelDetailsActivity.getIntent().getStringExtra(Strings.get("", ""));
                // A null extra is replaced by the Strings.get value, so kind 0 does not pass the
                // intent's null on to the caller.
                result = stringExtra == null ? Strings.get("", "") : stringExtra;
                break;
            default:
                GalneVelDetailsActivity.Companion companion2 = GalneVelDetailsActivity.companion;
                // A cast to ImageView; null passes through when the id is not in the layout.
                result = (ImageView) galneVelDetailsActivity.findViewById(R.id.anim2_pro);
                break;
        }
        return result;
    }
}
