package shared.insight.core.ui.feedback;

import app.lp.insight.ui.feedack.InsightFeedbackDialogActivity;

/** Toggles reason 2 of the feedback page. */
public final class Option2ClickListener extends OptionClickListener {
    public Option2ClickListener(InsightFeedbackDialogActivity activity) {
        super(activity, 2);
    }
}
