package reader;

import android.view.View;

import app.ui2.InsightFeedbackTracker;
import locator.ServiceLocator;

import com.google.android.insight.ui.detail.ArticleAdapter;
import com.google.android.insight.ui.detail.ArticleDetailActivity;

/**
 * A locked article (vip 1) reached the end of its free reading. When the app's tracker opens the
 * article to this user (the same test as the page's unlock guide), reading goes on to the next
 * page; else the reader stops and shows the page's unlock guide. Runs on the UI thread.
 */
public final class ReadLimitRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ReadLimitRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13) {
            ArticleDetailActivity activity = (ArticleDetailActivity) target;
            InsightFeedbackTracker tracker = ServiceLocator.getInstance().getApplication();
            if (tracker != null && tracker.shouldShowFeedback(activity, activity.article, activity.pageFrom)) {
                activity.adapter.advancePage(true);
                activity.startAutoRead();
                return;
            }
            activity.readerActive = false;
            ArticleAdapter.PageState state = activity.adapter.pageStates.get(activity.viewPager.getCurrentItem());
            if (state != null && state.contentView != null) {
                state.contentView.setVisibility(View.VISIBLE);
            }
        }
    }
}
