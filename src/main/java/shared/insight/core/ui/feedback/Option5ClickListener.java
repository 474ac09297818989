package shared.insight.core.ui.feedback;

import app.lp.insight.ui.feedack.InsightFeedbackDialogActivity;

/** Toggles reason 5 of the feedback page. */
public final class Option5ClickListener extends OptionClickListener {
    public Option5ClickListener(InsightFeedbackDialogActivity activity) {
        super(activity, 5);
    }
}
