package interaction;

import android.view.View;

import app.model.InsightItem;
import app.ui2.InsightFeedbackTracker;
import locator.ServiceLocator;

import com.google.android.insight.ui.detail.ArticleDetailActivity;

/**
 * A tap on an article page's forward zone: the next page is shown ({@code contentRetry}). A locked
 * article (vip 1) that the tracker does not open for this source stays on its page.
 */
public final class CommentClickListener implements View.OnClickListener {
    public final ArticleDetailActivity activity;
    public final InsightItem item;
    public final String source;
    public final View.OnClickListener contentRetry;

    public CommentClickListener(android.app.Activity activity, InsightItem item, String source, View.OnClickListener contentRetry) {
        this.activity = (ArticleDetailActivity) activity;
        this.item = item;
        this.source = source;
        this.contentRetry = contentRetry;
    }

    @Override
    public void onClick(View v) {
        InsightFeedbackTracker tracker = ServiceLocator.getInstance().getApplication();
        if (item.vip == 1 && (tracker == null || !tracker.shouldShowFeedback(activity, item, source))) {
            return;
        }
        activity.readProgress[activity.viewPager.getCurrentItem()] = 0.0f;
        contentRetry.onClick(v);
    }
}
