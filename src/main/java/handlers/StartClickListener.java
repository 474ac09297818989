package handlers;

import android.view.View;

import ads.AdLauncher;
import app.fasting.handlers.CreateFastRecordAction;
import app.model.FastingHistory;
import app.repository.FastingManager;
import app.repository.WeightRepository;
import model.PlanState;
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CreateFastRecordlActivity;
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity;
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity;

/** Start buttons of the plan detail pages and the new-record page's save; {@code kind} selects the page held in {@code target}. */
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
                // New custom fast page: the first commit's command starts the fast from the page's set start time
                priritix.zero.fastingtracker.weightloss.page.fasts.detail.CustomDetailActivity activity =
                        (priritix.zero.fastingtracker.weightloss.page.fasts.detail.CustomDetailActivity) target;
                new app.fasting.handlers.ProcessingStartAction(FastingManager.Companion.getInstance(activity), activity).invoke();
                return;
            }
            case 28: {
                // New fast record page: a record that falls in the running fast is refused (the page's dialog says
                // so); else the record is made from the page's plan and saved with the weight kept at its end
                CreateFastRecordlActivity activity = (CreateFastRecordlActivity) target;
                model.FastRecord fast = activity.config.records.get(0);
                if (CreateFastRecordlActivity.isInCurrentFast(activity, fast.startTime)
                        || CreateFastRecordlActivity.isInCurrentFast(activity, fast.endTime)) {
                    CreateFastRecordlActivity.showConfirmDialog(activity);
                    return;
                }
                PlanState plan = new PlanState(priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType.QUICK_FAST_CUSTOM);
                plan.applyConfig(activity.config);
                FastingHistory record = new FastingHistory();
                record.setIdentity(fast.startTime);
                record.setUserStartTimestamp(fast.startTime);
                record.setUserEndTimestamp(fast.endTime);
                record.setFastingPlanModel(plan.periods);
                record.setTotalFastingTimestamp(fast.endTime - fast.startTime);
                WeightRepository.Companion.getInstance(activity).getUserWeightByTimestamp(fast.endTime,
                        new CreateFastRecordAction(activity, record, fast.endTime));
                return;
            }
            default:
        }
    }
}
