package listparts;

import app.fasting.dispatch.PlanSelectListener;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity;

/** A row of the plan list's autophagy plans picked: opens that plan. */
public final class AutophagyItemCallback implements PlanSelectListener {
    private final FastingPlanListActivity activity;

    public AutophagyItemCallback(FastingPlanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlanSelected(FastingPlanType planType) {
        activity.onPlanClick(planType);
    }
}
