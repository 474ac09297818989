/*
 * Toggles one article's chosen flag in the shared FeedbackPrefs, keyed by the article id and the
 * adapter's activity, and swaps the button image to match.
 */
package interaction;

import android.view.View;
import android.widget.ImageView;

import app.model.InsightItem;

import com.google.android.insight.ui.detail.ArticleAdapter;

import insight.FeedbackPrefs;

import priritix.zero.fastingtracker.weightloss.R;

/** The reader's choose button on a light page: marks the article chosen, or clears the mark, and shows it. */
public final class Converters implements View.OnClickListener {
    public final ArticleAdapter adapter;
    public final InsightItem item;
    public final ImageView secondaryButton;

    public Converters(ArticleAdapter adapter, InsightItem item, ImageView secondaryButton) {
        this.adapter = adapter;
        this.item = item;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public void onClick(View v) {
        FeedbackPrefs prefs = FeedbackPrefs.getInstance();
        // The new state is the inverse of the stored flag, which is read again on every tap, so
        // taps alternate even if something else changed the flag in between.
        boolean chosen = !prefs.isChosen(item.id, adapter.activity);
        prefs.setChosen(item.id, adapter.activity, chosen);
        secondaryButton.setImageResource(chosen ? R.drawable.bottom_chosen_wrong : R.drawable.bottom_choose_wrong);
    }
}
