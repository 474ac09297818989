package ui;

import android.view.View;

import model.UnitSystem;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideWeightActivity;

/** Weight page: the unit kg (metric) picked; the weight typed so far is kept and shown in it. */
public final class UnitCmClickListener implements View.OnClickListener {
    public final XGuideWeightActivity activity;
    /** The number of the lambda this listener was in the page's code. */
    public final int kind;

    public UnitCmClickListener(XGuideWeightActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.unitSystem == UnitSystem.METRIC) {
            return;
        }
        activity.saveWeight();
        activity.unitSystem = UnitSystem.METRIC;
        activity.updateUnitLabels();
        activity.updateWeightText();
    }
}
