package t2;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.views.fasting.FastingPlanView;

/** Posted once the meal name is set (kind 2): puts the meal-time pop-up over the meal's icon and shows it. */
public final class DelayedSelectRunnable implements Runnable {
    private final int kind;
    private final FastingPlanView view;
    private final View target;

    public DelayedSelectRunnable(int kind, FastingPlanView view, View target) {
        this.kind = kind;
        this.view = view;
        this.target = target;
    }

    @Override
    public void run() {
        View popup = view.editMealTimePopDialog;
        float center = target.getX() + target.getWidth() / 2f;
        popup.setX(Math.max(0f, Math.min(center - popup.getWidth() / 2f, view.getWidth() - popup.getWidth())));
        popup.setY(target.getY() + target.getHeight());
        view.editPeriodPopDialog.setVisibility(View.INVISIBLE);
        popup.setVisibility(View.VISIBLE);
    }
}
