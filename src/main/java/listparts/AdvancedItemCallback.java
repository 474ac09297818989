package listparts;

import app.fasting.dispatch.PlanSelectListener;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity;

/** A row of the plan list's advanced plans picked: opens that plan. */
public final class AdvancedItemCallback implements PlanSelectListener {
    private final FastingPlanListActivity activity;

    public AdvancedItemCallback(FastingPlanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlanSelected(FastingPlanType planType) {
        activity.onPlanClick(planType);
    }
}
