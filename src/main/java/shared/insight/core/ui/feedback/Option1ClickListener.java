package shared.insight.core.ui.feedback;

import app.lp.insight.ui.feedack.InsightFeedbackDialogActivity;

/** Toggles reason 1 of the feedback page. */
public final class Option1ClickListener extends OptionClickListener {
    public Option1ClickListener(InsightFeedbackDialogActivity activity) {
        super(activity, 1);
    }
}
