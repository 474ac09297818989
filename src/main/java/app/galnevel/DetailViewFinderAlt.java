/*
 * Works as a no-argument function that, on each invoke, looks up a details-activity view chosen by
 * kind; findViewById yields null when the id is absent from the current layout.
 */
package app.galnevel;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;

public final class DetailViewFinderAlt implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final GalneVelDetailsActivity activity;

    public DetailViewFinderAlt(GalneVelDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        androidx.appcompat.app.AppCompatActivity base = activity;
        // Kind 0 returns the tip header view; every other kind returns the highlight container, so
        // there is no error case for unknown kinds.
        switch (kind) {
            case 0: {
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.Companion;
                return base.findViewById(R.id.cl_details_tip_header);
            }
            default: {
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.Companion;
                return base.findViewById(R.id.container_details_hightlight);
            }
        }
    }
}
