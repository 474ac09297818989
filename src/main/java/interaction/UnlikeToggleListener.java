/*
 * Handles a tap by asking the detail activity to close itself through closeWithTransition with the
 * argument 0.
 */
package interaction;

import android.view.View;

import app.model.InsightItem;

import com.google.android.insight.ui.detail.ArticleAdapter;
import com.google.android.insight.ui.detail.ArticleDetailActivity;

/** The finish page's "more" link: the reader closes, back to the list of articles. */
public final class UnlikeToggleListener implements View.OnClickListener {
    public final ArticleAdapter adapter;
    public final ArticleDetailActivity activity;
    public final InsightItem item;

    public UnlikeToggleListener(ArticleAdapter adapter, ArticleDetailActivity activity, InsightItem item) {
        this.adapter = adapter;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // What 0 selects is decided inside closeWithTransition. No vote or chosen flag is touched
        // on this path.
        activity.closeWithTransition(0);
    }
}
