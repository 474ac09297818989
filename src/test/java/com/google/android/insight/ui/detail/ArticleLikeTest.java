package com.google.android.insight.ui.detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.repository.RecipeStore;
import app.ui.article.ArticleHeaderFragment;
import app.ui2.InsightConfig;
import data.LearnRepository;
import java.time.Duration;
import model.ContentItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;

/** An article's like in the reader: opened from the explore header as the app opens it, the like button keeps the like and takes it back. */
@RunWith(RobolectricTestRunner.class)
public class ArticleLikeTest {
    @After
    public void noFeaturedArticle() {
        InsightConfig.INSTANCE.getFeatured().set(new InsightConfig.FeaturedArticle(-1));
    }

    @Test
    public void theReadersLikeButtonLikesTheArticleAndTakesItBack() {
        LearnRepository learn = LearnRepository.Companion.getInstance();
        learn.load(RuntimeEnvironment.getApplication(), data -> null);
        ContentItem item = new ContentItem();
        item.id = 9;
        item.title = "Why fasting works";
        item.imageUrl = "cover.png";
        learn.data.insights.add(item);
        InsightConfig.INSTANCE.getFeatured().set(new InsightConfig.FeaturedArticle(9));
        ArticleDetailActivity.isLaunching = false;

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArticleHeaderFragment header = new ArticleHeaderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, header).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        learn.data.insights.remove(item);
        header.requireView().findViewById(R.id.root_cl).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();

        ArticleDetailActivity reader = Robolectric.buildActivity(ArticleDetailActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View like = reader.findViewById(R.id.likeButtonLayout);
        View likeIcon = reader.findViewById(R.id.likeButton);
        assertFalse(RecipeStore.INSTANCE.isLiked(9, reader));

        like.performClick();
        assertTrue(RecipeStore.INSTANCE.isLiked(9, reader));
        assertTrue(likeIcon.isSelected());
        like.performClick();
        assertFalse(RecipeStore.INSTANCE.isLiked(9, reader));
        assertFalse(likeIcon.isSelected());
    }
}
