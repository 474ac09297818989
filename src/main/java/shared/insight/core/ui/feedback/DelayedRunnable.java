package shared.insight.core.ui.feedback;

import app.lp.insight.ui.feedack.InsightFeedbackDialogActivity;

/** Runs once the page is built: gives the send button the look of the current choices. */
public final class DelayedRunnable implements Runnable {
    private final InsightFeedbackDialogActivity activity;

    public DelayedRunnable(InsightFeedbackDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        InsightFeedbackDialogActivity.updateSendButton(activity);
    }
}
