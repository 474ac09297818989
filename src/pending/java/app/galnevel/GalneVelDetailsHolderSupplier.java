package app.galnevel;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;

import ed.a_2;

public final class GalneVelDetailsHolderSupplier implements a_2 {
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
                return new FoodListAdapter(galneVelDetailsActivity.foodList);
            default:
                GalneVelDetailsActivity.Companion companion2 = GalneVelDetailsActivity.companion;
                return galneVelDetailsActivity.findViewById(R.id.top_lay);
        }
    }
}
