package shared.insight.core.ui.feedback;

import app.lp.insight.ui.feedack.InsightFeedbackDialogActivity;

/** Toggles reason 3 of the feedback page. */
public final class Option3ClickListener extends OptionClickListener {
    public Option3ClickListener(InsightFeedbackDialogActivity activity) {
        super(activity, 3);
    }
}
