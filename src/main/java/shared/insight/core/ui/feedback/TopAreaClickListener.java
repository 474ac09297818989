package shared.insight.core.ui.feedback;

import android.view.View;

import app.lp.insight.ui.feedack.InsightFeedbackDialogActivity;

/** A tap on the dimmed area above the dialog leaves the feedback page without sending. */
public final class TopAreaClickListener implements View.OnClickListener {
    private final InsightFeedbackDialogActivity activity;

    public TopAreaClickListener(InsightFeedbackDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
