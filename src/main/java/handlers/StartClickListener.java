package handlers;

import android.view.View;

import ads.AdLauncher;
import model.PlanState;
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity;
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity;

/** Start buttons of the plan detail pages; {@code kind} selects the page held in {@code target}. */
public final class StartClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public StartClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                // Weekly plan page: start the plan at its set start time
                PlanDetailWeeklyActivity activity = (PlanDetailWeeklyActivity) target;
                PlanState plan = activity.planData;
                AdLauncher.Companion.getInstance().show(activity, plan.periods, false, plan.config.startTime);
                return;
            }
            case 25: {
                // Quick-start plan page: start the fast at the picked start time
                PlanDetailQuickStartActivity activity = (PlanDetailQuickStartActivity) target;
                PlanState plan = activity.planState;
                AdLauncher.Companion.getInstance().show(activity, plan.periods, false, plan.config.startTime);
                return;
            }
            case 23: {
                // New custom fast page: start the fast from its set start time
                priritix.zero.fastingtracker.weightloss.page.fasts.detail.CustomDetailActivity activity =
                        (priritix.zero.fastingtracker.weightloss.page.fasts.detail.CustomDetailActivity) target;
                PlanState plan = new PlanState(priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType.QUICK_FAST_CUSTOM);
                plan.applyConfig(activity.config);
                AdLauncher.Companion.getInstance().show(activity, plan.periods, false, activity.config.startTime);
                return;
            }
            case 28:
                // New fast record page: save the record after the user confirms it
                priritix.zero.fastingtracker.weightloss.page.fasts.detail.CreateFastRecordlActivity.showConfirmDialog(
                        (priritix.zero.fastingtracker.weightloss.page.fasts.detail.CreateFastRecordlActivity) target);
                return;
            default:
        }
    }
}
