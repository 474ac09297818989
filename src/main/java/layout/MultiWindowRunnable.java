package layout;

import com.google.android.insight.ui.detail.ArticleDetailActivity;

/** Lays a page out again after the window changed size (multi-window); {@code kind} selects the page. */
public final class MultiWindowRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public MultiWindowRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                // The article reader rebuilds its pages for the new window size.
                ArticleDetailActivity activity = (ArticleDetailActivity) target;
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
                return;
            }
            default:
        }
    }
}
