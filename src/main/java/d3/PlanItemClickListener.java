package d3;

import android.app.Activity;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity;

/** A click on a plan card; {@code kind} selects the page holding it. */
public final class PlanItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final FastingPlanType planType;

    public PlanItemClickListener(int kind, Object target, FastingPlanType planType) {
        this.kind = kind;
        this.target = target;
        this.planType = planType;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                // Quick-start plan page: a related weekly plan opens its own detail page
                PlanDetailWeeklyActivity.Companion.start((Activity) target, planType, PlanDetailWeeklyActivity.startRequestCode);
                return;
            default:
        }
    }
}
