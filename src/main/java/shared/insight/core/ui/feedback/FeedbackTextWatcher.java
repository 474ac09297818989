/*
 * Calls the page's static updateSendButton after every edit of the watched text, so the button is
 * refreshed from the page's current state. The details of the edit are never read, and the before
 * and during callbacks do nothing.
 */
package shared.insight.core.ui.feedback;

import android.text.Editable;
import android.text.TextWatcher;

import app.lp.insight.ui.feedack.InsightFeedbackDialogActivity;

/** The send button follows the typed feedback text. */
public final class FeedbackTextWatcher implements TextWatcher {
    private final InsightFeedbackDialogActivity activity;

    public FeedbackTextWatcher(InsightFeedbackDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        InsightFeedbackDialogActivity.updateSendButton(activity);
    }
}
