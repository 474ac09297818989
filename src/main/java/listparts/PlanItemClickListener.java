/*
 * Opens the plan whose card was tapped in the plan list. It is written as a Kotlin function type
 * in Java, so invoke must return Unit.
 */
package listparts;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.PlanItem;
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity;

/** A click on a plan's page of the plan list: opens that plan. */
public final class PlanItemClickListener implements Function1<View, Unit> {
    private final FastingPlanListActivity activity;
    private final PlanItem planItem;

    public PlanItemClickListener(FastingPlanListActivity activity, PlanItem planItem) {
        this.activity = activity;
        this.planItem = planItem;
    }

    @Override
    public Unit invoke(View view) {
        // The plan type is read from the stored item at click time, not at construction.
        activity.onPlanClick(planItem.planType);
        return Unit.INSTANCE;
    }
}
