/*
 * A Kotlin no-argument supplier tied to one activity. Kind 0 creates a food list adapter styled by
 * the activity's theme; any other kind looks up the top layout view.
 */
package app.galnevel;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;

import kotlin.jvm.functions.Function0;

public final class GalneVelDetailsHolderSupplier implements Function0<Object> {
    /**
     * Fixed at construction; 0 builds an adapter and any other value performs the view lookup.
     */
    public final int kind;
    public final GalneVelDetailsActivity activity;

    public GalneVelDetailsHolderSupplier(GalneVelDetailsActivity galneVelDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = galneVelDetailsActivity;
    }

    @Override
    public final Object invoke() {
        GalneVelDetailsActivity galneVelDetailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.companion;
                // A new adapter is built on each call, using themeType as read at this moment.
                // Holding one instance is left to whoever calls invoke.
                return new FoodListAdapter(galneVelDetailsActivity.themeType);
            default:
                GalneVelDetailsActivity.Companion companion2 = GalneVelDetailsActivity.companion;
                // Returned as a plain View with no cast, so the caller decides the concrete type.
                return galneVelDetailsActivity.findViewById(R.id.top_lay);
        }
    }
}
