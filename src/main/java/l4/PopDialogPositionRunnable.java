package l4;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.views.fasting.FastingPeriodView;
import priritix.zero.fastingtracker.weightloss.views.fasting.FastingPlanView;

/**
 * Posted after a period of the plan view was picked: puts the period pop-up above the picked part
 * (from x1 to x2) of the row, its arrow at the middle, and shows it.
 */
public final class PopDialogPositionRunnable implements Runnable {
    private final FastingPlanView view;
    private final int x1;
    private final int x2;
    private final FastingPeriodView periodView;

    public PopDialogPositionRunnable(FastingPlanView view, int x1, int x2, FastingPeriodView periodView) {
        this.view = view;
        this.x1 = x1;
        this.x2 = x2;
        this.periodView = periodView;
    }

    @Override
    public void run() {
        View popup = view.editPeriodPopDialog;
        float center = (x1 + x2) / 2f;
        float left = Math.max(0f, Math.min(center - popup.getWidth() / 2f, view.getWidth() - popup.getWidth()));
        popup.setX(left);
        popup.setY(periodView.getY() - popup.getHeight());
        if (view.popDialogArrow != null) {
            view.popDialogArrow.setX(center - left - view.popDialogArrow.getWidth() / 2f);
        }
        view.editMealTimePopDialog.setVisibility(View.INVISIBLE);
        popup.setVisibility(View.VISIBLE);
    }
}
