package o3;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.views.fasting.FastingPlanView;

/** A click on the plan view's meal-time pop-up (kind 28): the page edits the meal times. */
public final class MealPopClickListener implements View.OnClickListener {
    private final FastingPlanView view;
    private final int kind;

    public MealPopClickListener(FastingPlanView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (view.periodDialogListener instanceof FastingPlanView.EditPeriodDialogClickListener) {
            ((FastingPlanView.EditPeriodDialogClickListener) view.periodDialogListener).onMealTimeClick();
        }
    }
}
