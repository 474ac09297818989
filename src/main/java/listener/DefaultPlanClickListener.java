package listener;

import android.view.View;

import app.dialog.ActionDialog;
import priritix.zero.fastingtracker.weightloss.page.plan.PlanUpdateListener;
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsActivity;

/**
 * "Default" on the weekly plan editor (kind 14): asks to confirm (ActionDialog); confirmed, the page's
 * PlanUpdateListener puts every day back as the plan sets it.
 */
public final class DefaultPlanClickListener implements View.OnClickListener {
    private final WeekEditDetailsActivity activity;
    private final int kind;

    public DefaultPlanClickListener(WeekEditDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActionDialog.Factory.INSTANCE.create(activity, new PlanUpdateListener(activity)).show();
    }
}
