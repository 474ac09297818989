/*
 * Keeps the feedback screen in step with typing by having the activity refresh its input state and
 * then its action state after every text change.
 */
package app.galnevel;

import android.text.Editable;
import android.text.TextWatcher;

import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final GalneVelFeedBackActivity activity;

    public SearchTextWatcher(GalneVelFeedBackActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onTextChanged does anything; these before and after hooks are empty.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        GalneVelFeedBackActivity.FeedBackCompanion companion = GalneVelFeedBackActivity.Companion;
        GalneVelFeedBackActivity galneVelFeedBackActivity = activity;
        // Both refreshes run for any change, deletions and pastes included, since onTextChanged
        // fires for each edit.
        galneVelFeedBackActivity.refreshInputState();
        galneVelFeedBackActivity.refreshActionState();
    }
}
