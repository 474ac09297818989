/*
 * A Kotlin no-argument supplier tied to one activity, with two results chosen by kind. Kind 0
 * reads a long extra from the activity's launching intent; any other kind looks up the food
 * animation view.
 */
package app.galnevel;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function0;
import app.text.Strings;

public final class GalneVelDetailsExtraSupplier implements Function0 {
    /**
     * Fixed at construction. Only 0 is special; every other value, negative ones included, takes
     * the view lookup.
     */
    public final int kind;
    public final GalneVelDetailsActivity activity;

    public GalneVelDetailsExtraSupplier(GalneVelDetailsActivity galneVelDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = galneVelDetailsActivity;
    }

    @Override
    public final Object invoke() {
        GalneVelDetailsActivity galneVelDetailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.companion;
                // getLongExtra returns 0 when the key is absent. The value is boxed because invoke
                // returns Object.
                return Long.valueOf(galneVelDetailsActivity.getIntent().getLongExtra(Strings.get("", ""), 0));
            default:
                GalneVelDetailsActivity.Companion companion2 = GalneVelDetailsActivity.companion;
                // findViewById returns null when no view with this id is in the activity's content
                // view, so calling this before setContentView gives null.
                return (LottieAnimationView) galneVelDetailsActivity.findViewById(R.id.food_anim);
        }
    }
}
