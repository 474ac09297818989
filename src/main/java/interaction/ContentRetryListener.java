/*
 * Steps one page forward in an article by asking the adapter to rebind the same pager position
 * with the next page index. The views and bars it holds are passed to the adapter unchanged, so
 * the page is redrawn in place.
 */
package interaction;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.model.InsightItem;

import com.google.android.insight.ui.detail.ArticleAdapter;

import views.ProgressBarView;

/** Shows the page after page {@code index} of the article; after its last page, the finish page. */
public final class ContentRetryListener implements View.OnClickListener {
    /**
     * index is the page shown when this listener was built; position is the pager position handed
     * on to the adapter.
     */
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

    public ContentRetryListener(int index, int position, View guideView, ViewGroup parent, ImageView primaryButton,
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
        // With 3 pages and index 2, next is 3, which equals the size, so the finish page is bound
        // as index 3. With index 3, next is 4, no branch runs and the tap does nothing.
        int next = index + 1;
        if (next < item.pages.size()) {
            adapter.bindPage(position, parent, item, next, primaryButton, secondaryButton, toggleButton, guideView, bars);
        } else if (next == item.pages.size()) {
            adapter.bindFinishPage(position, parent, item, next, primaryButton, secondaryButton, toggleButton, guideView, bars);
        }
    }
}
