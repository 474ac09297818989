/*
 * Handles a click on a hunger tips card, holding the hunger history page, the card's article and a
 * kind code. Only kind 0 acts: it opens the learn list with the title of the article's main item
 * and a copy of the article's items.
 */
package adapter;

import android.view.View;

import java.util.ArrayList;

import article.Article;
import priritix.zero.fastingtracker.weightloss.page.hunger.HungerHistoryActivity;
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightListActivity;

/** Taps on a hunger tips card; kind 0 opens the card's article in the learn list. */
public final class HungerTipsCardClickListener implements View.OnClickListener {
    private final HungerHistoryActivity activity;
    private final Article article;
    private final int kind;

    public HungerTipsCardClickListener(HungerHistoryActivity activity, Article article, int kind) {
        this.activity = activity;
        this.article = article;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            // A missing main item gives an empty title instead of dereferencing null.
            String title = article.mainItem != null ? article.mainItem.info.title : "";
            // The items are copied into a fresh ArrayList before they are handed over.
            LearnInsightListActivity.Companion.start(activity, title, new ArrayList<>(article.items), false);
        }
    }
}
