/*
 * Steps one page back in an article by asking the adapter to rebind the same pager position with
 * the previous page index. On the first page it leaves the page as it is and scrolls the adapter's
 * pager one position back instead.
 */
package interaction;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.model.InsightItem;

import com.google.android.insight.ui.detail.ArticleAdapter;

import views.ProgressBarView;

/** Shows the page before page {@code index} of the article; before its first page the pager goes to the article before. */
public final class PageBindRetry implements View.OnClickListener {
    public final int index;
    public final int position;
    public final View guideView;
    public final ViewGroup parent;
    public final ImageView primaryButton;
    public final ImageView secondaryButton;
    public final ImageView toggleButton;
    public final ArticleAdapter adapter;
    public final InsightItem item;
    public final ProgressBarView[] bars;

    public PageBindRetry(int index, int position, View guideView, ViewGroup parent, ImageView primaryButton,
            ImageView secondaryButton, ImageView toggleButton, ArticleAdapter adapter, InsightItem item,
            ProgressBarView[] bars) {
        this.index = index;
        this.position = position;
        this.guideView = guideView;
        this.parent = parent;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toggleButton = toggleButton;
        this.adapter = adapter;
        this.item = item;
        this.bars = bars;
    }

    @Override
    public void onClick(View v) {
        // Index 2 binds page 1. Index 0 at position 4 moves the pager to position 3. Index 0 at
        // position 0 does nothing, because no article comes before the first.
        if (index > 0) {
            adapter.bindPage(position, parent, item, index - 1, primaryButton, secondaryButton, toggleButton, guideView, bars);
        } else if (position > 0) {
            adapter.pager.setCurrentItem(position - 1);
        }
    }
}
