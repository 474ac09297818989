package r3;

import android.view.View;

import model.UnitSystem;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideHeightActivity;

/** Height page: the unit ft/in (imperial) picked; the height typed so far is kept and shown in it. */
public final class LbClickListener implements View.OnClickListener {
    public final XGuideHeightActivity activity;
    /** The number of the lambda this listener was in the page's code. */
    public final int kind;

    public LbClickListener(XGuideHeightActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.unitSystem == UnitSystem.IMPERIAL) {
            return;
        }
        activity.saveHeight();
        activity.unitSystem = UnitSystem.IMPERIAL;
        activity.updateUnitStyles();
        XGuideHeightActivity.refreshInputs(activity);
    }
}
