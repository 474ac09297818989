package d3;

import app.fasting.handlers.ClickHandler2;
import base.BaseActivity;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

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
                // Quick-start plan page: a related plan's row, handled by the first commit's handler of that tap
                new ClickHandler2((BaseActivity) target, planType, 0).onClick(view);
                return;
            default:
        }
    }
}
