package ui;

import android.view.View;

import model.UnitSystem;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideWeightGoalActivity;

/** Goal weight page: the unit kg (metric) picked; the weight typed so far is kept and shown in it. */
public final class KgUnitClickListener implements View.OnClickListener {
    public final XGuideWeightGoalActivity activity;
    /** The number of the lambda this listener was in the page's code. */
    public final int kind;

    public KgUnitClickListener(XGuideWeightGoalActivity activity, int kind) {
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
        activity.show();
        activity.updateWeightText();
    }
}
