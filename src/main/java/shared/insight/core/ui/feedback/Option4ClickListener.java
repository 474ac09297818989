package shared.insight.core.ui.feedback;

import app.lp.insight.ui.feedack.InsightFeedbackDialogActivity;

/** Toggles reason 4 of the feedback page. */
public final class Option4ClickListener extends OptionClickListener {
    public Option4ClickListener(InsightFeedbackDialogActivity activity) {
        super(activity, 4);
    }
}
