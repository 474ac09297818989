package interaction;

import android.view.View;

import app.model.InsightItem;

import com.google.android.insight.ui.detail.ArticleDetailActivity;

/** A tap on an article page's back zone: the page before is shown ({@code pageRetry}) and its reading starts anew. */
public final class LikeClickListener implements View.OnClickListener {
    public final ArticleDetailActivity activity;
    public final InsightItem item;
    public final String source;
    public final View.OnClickListener pageRetry;

    public LikeClickListener(android.app.Activity activity, InsightItem item, String source, View.OnClickListener pageRetry) {
        this.activity = (ArticleDetailActivity) activity;
        this.item = item;
        this.source = source;
        this.pageRetry = pageRetry;
    }

    @Override
    public void onClick(View v) {
        activity.readProgress[activity.viewPager.getCurrentItem()] = 0.0f;
        pageRetry.onClick(v);
    }
}
