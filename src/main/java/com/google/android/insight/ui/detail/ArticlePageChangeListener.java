package com.google.android.insight.ui.detail;

import androidx.viewpager.widget.ViewPager;

/** The article reader moved to another article: it becomes the current one and its reading starts anew. */
public final class ArticlePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ArticleDetailActivity activity;

    public ArticlePageChangeListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.articleIndex = position;
        activity.article = activity.articles.get(position);
        if (activity.adManager != null) {
            activity.adManager.onArticleShown(activity, activity.article, activity.pageFrom);
        }
        activity.stopAutoRead();
        activity.startAutoRead();
    }
}
