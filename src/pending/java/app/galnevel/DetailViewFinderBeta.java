package app.galnevel;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;

public final class DetailViewFinderBeta implements ed.a_2 {
    public final int kind;
    public final GalneVelDetailsActivity activity;

    public DetailViewFinderBeta(GalneVelDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        h.c_2 base = activity;
        switch (kind) {
            case 0: {
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.Companion;
                return base.findViewById(R.id.fl_details_food_unit);
            }
            default: {
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.Companion;
                return base.findViewById(R.id.rg_details_tipday);
            }
        }
    }
}
