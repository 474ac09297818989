package app.ui.article;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.model.InsightItem;
import app.ui2.InsightConfig;
import com.google.android.insight.ui.detail.ArticleDetailActivity;
import data.LearnRepository;
import java.time.Duration;
import java.util.ArrayList;
import model.ContentItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;

/** The explore page's article header (its pager, ExplorePagerAdapter, still waits): the featured article, opened by a tap. */
@RunWith(RobolectricTestRunner.class)
public class ArticleHeaderFragmentTest {
    @After
    public void noFeaturedArticle() {
        InsightConfig.INSTANCE.getFeatured().set(new InsightConfig.FeaturedArticle(-1));
    }

    @Test
    public void theHeaderShowsTheFeaturedArticleAndATapOpensItInTheReader() {
        LearnRepository learn = LearnRepository.Companion.getInstance();
        learn.load(RuntimeEnvironment.getApplication(), data -> null);
        ContentItem item = new ContentItem();
        item.id = 7;
        item.title = "Fasting and sleep";
        item.imageUrl = "cover.png";
        learn.data.insights.add(item);
        InsightConfig.INSTANCE.getFeatured().set(new InsightConfig.FeaturedArticle(7));
        ArticleDetailActivity.isLaunching = false;

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArticleHeaderFragment header = new ArticleHeaderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, header).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        learn.data.insights.remove(item);

        assertEquals("Fasting and sleep", ((TextView) header.requireView().findViewById(R.id.title)).getText().toString());
        header.requireView().findViewById(R.id.root_cl).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        ArrayList<?> articles = (ArrayList<?>) opened.getSerializableExtra("articles");
        assertEquals(7, ((InsightItem) articles.get(0)).getID());
    }
}
