package ui;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.dialog.SummerDiscountDialogActivity;

/** Runs once a discount page is laid out; {@code kind} selects the page. */
public final class PostAction2 implements Runnable {
    public final Object target;
    public final int kind;

    public PostAction2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // the summer discount page: its card comes in, growing from a little smaller
            View card = ((SummerDiscountDialogActivity) target).getCardLayout();
            card.setScaleX(0.8f);
            card.setScaleY(0.8f);
            card.setAlpha(0f);
            card.setVisibility(View.VISIBLE);
            card.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(300L).start();
        }
    }
}
