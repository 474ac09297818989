package o3;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.views.fasting.FastingPlanView;

/** A click on the plan view's period pop-up (kind 28): the page edits the period at the time picked. */
public final class PopDialogClickListener implements View.OnClickListener {
    private final FastingPlanView view;
    private final int kind;

    public PopDialogClickListener(FastingPlanView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        FastingPlanView.PeriodDialogListener listener = view.periodDialogListener;
        if (listener != null && view.selectedTimeMillis != null) {
            listener.onTimeSelected(view.selectedTimeMillis);
        }
    }
}
