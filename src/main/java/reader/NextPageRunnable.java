package reader;

import com.google.android.insight.ui.detail.ArticleDetailActivity;

/** Turns the article reader to the next article once the current one is read; runs on the UI thread. */
public final class NextPageRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public NextPageRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13) {
            ArticleDetailActivity activity = ((ArticleDetailActivity.ReadTimerTask) target).getActivity();
            activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
        }
    }
}
