/*
 * Connects the measurement adapter's article callback to the daily body-data activity. It reports
 * whether the activity currently holds an article, and on request opens that one article and
 * stores a true boolean preference.
 */
package priritix.zero.fastingtracker.weightloss.page.daily;

import adapters.MeasurementAdapter;

import articles.Article;

import codec.StringDecoder;

import data.SharedState;

import events.AnalyticsEvents;

import java.util.ArrayList;

import logging.ArticleEntry;

import utils.ArticleNavigator;
import utils.PrefsStore;

public final class BodyDataCallbacks implements MeasurementAdapter.ArticleCallback {
    public final DailyBodyDataActivity activity;

    public BodyDataCallbacks(DailyBodyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean hasArticle() {
        // This stays false until CheckArticleContinuation assigns the activity's article field.
        return this.activity.article != null;
    }

    @Override
    public void openArticle() {
        DailyBodyDataActivity $this$lockArticle_u24lambda_u2434 = this.activity;
        Article it = $this$lockArticle_u24lambda_u2434.article;
        // With no article this method does nothing, so the preference is written only after an
        // article has actually been opened.
        if (it != null) {
            ArrayList $this$apply = new ArrayList<>();
            $this$apply.add(it);
            // The article is wrapped in a one-element list, so the only valid start position is 0.
            ArticleNavigator.openArticles($this$lockArticle_u24lambda_u2434, $this$apply, 0, 0, ArticleEntry.BODY_DATA);
            SharedState.Companion.getInstance($this$lockArticle_u24lambda_u2434);
            StringDecoder.decode("", "");
            PrefsStore this_$iv$iv = PrefsStore.Companion.getInstance($this$lockArticle_u24lambda_u2434);
            AnalyticsEvents.Companion events = AnalyticsEvents.Companion;
            AnalyticsEvents.Companion events2 = AnalyticsEvents.Companion;
            this_$iv$iv.putBoolean("", true);
        }
    }

}
