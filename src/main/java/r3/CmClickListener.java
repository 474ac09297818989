package r3;

import android.view.View;

import model.UnitSystem;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideHeightActivity;

/** Height page: the unit cm (metric) picked; the height typed so far is kept and shown in it. */
public final class CmClickListener implements View.OnClickListener {
    public final XGuideHeightActivity activity;
    /** The number of the lambda this listener was in the page's code. */
    public final int kind;

    public CmClickListener(XGuideHeightActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.unitSystem == UnitSystem.METRIC) {
            return;
        }
        activity.saveHeight();
        activity.unitSystem = UnitSystem.METRIC;
        activity.updateUnitStyles();
        XGuideHeightActivity.refreshInputs(activity);
    }
}
