package listparts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.PlanItem;
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity;

/** A row of the plan list's autophagy plans picked: opens that plan. */
public final class AutophagyItemCallback implements Function1<PlanItem, Unit> {
    private final FastingPlanListActivity activity;

    public AutophagyItemCallback(FastingPlanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(PlanItem planItem) {
        activity.onPlanClick(planItem.planType);
        return Unit.INSTANCE;
    }
}
