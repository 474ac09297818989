package interaction;

import app.model.InsightItem;

import com.google.android.insight.ui.detail.ArticleAdapter;

/**
 * Turns the current article one page on (or back) in its pager slot, on the UI thread: the page
 * after the last is the finish page; back from the first page goes to the article before.
 */
public final class AdvanceRunnable implements Runnable {
    public final ArticleAdapter adapter;
    public final boolean forward;
    public final ArticleAdapter.PageState state;
    public final int position;

    public AdvanceRunnable(ArticleAdapter adapter, boolean forward, ArticleAdapter.PageState state, int position) {
        this.adapter = adapter;
        this.forward = forward;
        this.state = state;
        this.position = position;
    }

    @Override
    public void run() {
        InsightItem item = adapter.items.get(position);
        int index = state.position + (forward ? 1 : -1);
        if (index < 0) {
            if (position > 0) {
                adapter.pager.setCurrentItem(position - 1);
            }
        } else if (index < item.pages.size()) {
            adapter.bindPage(position, state.container, item, index, state.primary, state.secondary,
                    state.toggleButton, state.contentView, state.bars);
        } else {
            adapter.bindFinishPage(position, state.container, item, item.pages.size(), state.primary,
                    state.secondary, state.toggleButton, state.contentView, state.bars);
        }
    }
}
