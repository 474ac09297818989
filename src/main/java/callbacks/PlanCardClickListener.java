package callbacks;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import dialog.SelectMealDialog;
import events.PlanChangedEvent;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class PlanCardClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PlanCardClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 11: {
                // Apply the picked meal time; the screens showing meal times refresh on the event
                SelectMealDialog dialog = (SelectMealDialog) this.target;
                dialog.listener.onTimeSelected(dialog.getSelectedTime());
                EventBus.getDefault().post(new PlanChangedEvent());
                dialog.dismiss();
                return;
            }
            case 25: {
                // Quick-start plan page: what the plan is, its fasting hours
                priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity activity =
                        (priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity) this.target;
                new androidx.appcompat.app.AlertDialog.Builder(activity)
                        .setTitle(plan.FastingPlanUtils.getPlanTitle(activity, activity.fastingPlanType))
                        .setMessage(plan.FastingPlanUtils.getDescription(activity, activity.fastingPlanType))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
            }
            case 24:
                // Monthly plan week page: the note on the skipped dinner
                android.widget.Toast.makeText((android.content.Context) this.target, priritix.zero.fastingtracker.weightloss.R.string.plan_level_skip_dinner, android.widget.Toast.LENGTH_LONG).show();
                return;
            default:
        }
    }
}
