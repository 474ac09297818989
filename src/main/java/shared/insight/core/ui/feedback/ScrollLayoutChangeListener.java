package shared.insight.core.ui.feedback;

import android.view.View;

import app.lp.insight.ui.feedack.InsightFeedbackDialogActivity;

/** When the scroll view shrinks (the keyboard opens), scrolls to its end so the input stays in sight. */
public final class ScrollLayoutChangeListener implements View.OnLayoutChangeListener {
    private final InsightFeedbackDialogActivity activity;

    public ScrollLayoutChangeListener(InsightFeedbackDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (oldBottom != 0 && bottom < oldBottom) {
            activity.scrollView.post(() -> activity.scrollView.fullScroll(View.FOCUS_DOWN));
        }
    }
}
