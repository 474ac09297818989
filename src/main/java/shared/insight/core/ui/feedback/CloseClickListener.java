/*
 * Holds one feedback page and ends it when the view this listener is set on is clicked; it does
 * nothing else first.
 */
package shared.insight.core.ui.feedback;

import android.view.View;

import app.lp.insight.ui.feedack.InsightFeedbackDialogActivity;

/** The close button leaves the feedback page without sending. */
public final class CloseClickListener implements View.OnClickListener {
    private final InsightFeedbackDialogActivity activity;

    public CloseClickListener(InsightFeedbackDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
