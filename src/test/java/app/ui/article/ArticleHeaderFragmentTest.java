/*
 * Covers the featured-article header and the reader it opens. A helper puts a content item into
 * the learn repository's insight list, marks it featured in InsightConfig, hosts the header
 * fragment in a bare activity, taps its root and returns the intent that tap starts. The tests
 * check that intent's article list, build the reader from it to toggle a like kept by RecipeStore,
 * or open the reader through the analytics logger with a hand-built three-paragraph article. An
 * @After step resets the featured id and clears the stored likes, so no state carries from one
 * test to the next.
 */
package app.ui.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.model.InsightItem;
import app.repository.RecipeStore;
import app.ui2.InsightConfig;
import com.google.android.insight.ui.detail.ArticleDetailActivity;
import data.LearnRepository;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import model.ContentItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * The explore page's article header (its pager, ExplorePagerAdapter, still waits): the featured article, opened by a
 * tap in the reader, whose like button keeps the like and takes it back.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleHeaderFragmentTest {
    @After
    public void noFeaturedArticle() {
        // The featured id is set to -1 after each test, so a featured id set by one test cannot
        // reach the next.
        InsightConfig.INSTANCE.getFeatured().set(new InsightConfig.FeaturedArticle(-1));
        // the likes stay in the recipe store's preferences, which outlive the test
        RecipeStore.PrefsHelper.Companion.getProvider().getInstance(RuntimeEnvironment.getApplication()).getPrefs().edit().clear().commit();
    }

    /** Shows the header with the featured article (id, title), checks its title and returns the intent its tap starts. */
    private static Intent tapFeatured(int id, String title) {
        LearnRepository learn = LearnRepository.Companion.getInstance();
        // The repository is loaded, with a callback that returns null, before its data's insight
        // list is touched.
        learn.load(RuntimeEnvironment.getApplication(), data -> null);
        ContentItem item = new ContentItem();
        item.id = id;
        item.title = title;
        item.imageUrl = "cover.png";
        learn.data.insights.add(item);
        InsightConfig.INSTANCE.getFeatured().set(new InsightConfig.FeaturedArticle(id));
        // isLaunching is static and so outlives a test; it is set false before each tap that opens
        // the reader.
        ArticleDetailActivity.isLaunching = false;

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArticleHeaderFragment header = new ArticleHeaderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, header).commitNow();
        // One second of main-looper time lets the header's queued work run, so it shows the
        // featured item before the item leaves the shared list below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The item is taken out at once, as the repository's list is shared across tests; the
        // title assertion that follows shows the header kept what it read.
        learn.data.insights.remove(item);

        assertEquals(title, ((TextView) header.requireView().findViewById(R.id.title)).getText().toString());
        // The click goes to the root layout; getNextStartedActivity returns the intent it started,
        // or null if it started none.
        header.requireView().findViewById(R.id.root_cl).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void theHeaderShowsTheFeaturedArticleAndATapOpensItInTheReader() {
        Intent opened = tapFeatured(7, "Fasting and sleep");
        assertEquals(ArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The reader gets its articles as a serializable ArrayList under the key "articles", and
        // the first entry must carry the tapped id 7.
        ArrayList<?> articles = (ArrayList<?>) opened.getSerializableExtra("articles");
        assertEquals(7, ((InsightItem) articles.get(0)).getID());
    }

    @Test
    public void theReadersLikeButtonLikesTheArticleAndTakesItBack() {
        // The reader is built from the header's own intent, so the article it shows is the
        // featured one with id 9.
        ArticleDetailActivity reader = Robolectric.buildActivity(ArticleDetailActivity.class, tapFeatured(9, "Why fasting works")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View like = reader.findViewById(R.id.likeButtonLayout);
        View likeIcon = reader.findViewById(R.id.likeButton);
        // Likes are read back from RecipeStore by article id, so the state is checked in the store
        // as well as on the icon's selected flag.
        assertFalse(RecipeStore.INSTANCE.isLiked(9, reader));

        // Two clicks on the button's layout switch the like on and then off again; after each
        // click the stored state and the icon must agree.
        like.performClick();
        assertTrue(RecipeStore.INSTANCE.isLiked(9, reader));
        assertTrue(likeIcon.isSelected());
        like.performClick();
        assertFalse(RecipeStore.INSTANCE.isLiked(9, reader));
        assertFalse(likeIcon.isSelected());
    }

    /** A content page whose middle paragraph is a picture run: the reader's body shows the text on both sides of it. */
    @Test
    public void theReadersBodyKeepsTheTextAfterAPictureParagraph() {
        InsightItem article = new InsightItem();
        article.id = 11;
        InsightItem.Page page = new InsightItem.Page();
        InsightItem.TextRun picture = new InsightItem.TextRun("pic.png", "#000000");
        // Only the middle paragraph holds this run, with its type set to 2; the first and last
        // paragraphs hold the text runs Hello and World.
        picture.type = 2;
        page.getParagraphs().add(new ArrayList<>(List.of(new InsightItem.TextRun("Hello", "#000000"))));
        page.getParagraphs().add(new ArrayList<>(List.of(picture)));
        page.getParagraphs().add(new ArrayList<>(List.of(new InsightItem.TextRun("World", "#000000"))));
        article.pages.add(page);
        ArticleDetailActivity.isLaunching = false;

        // opened as the header's tap opens its article
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The logger starts an activity from the host with the given intent, which carries the
        // article under EXTRA_ARTICLE; that started intent is read back and used to build the
        // reader.
        AnalyticsForegroundLogger.log(host, "banner", new Intent().putExtra(AppConsts.EXTRA_ARTICLE, article));
        ArticleDetailActivity reader = Robolectric.buildActivity(ArticleDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        String body = ((TextView) reader.findViewById(R.id.insightContentBodyTextView)).getText().toString();
        // Passing body as the message shows the whole text if the check fails; starting with Hello
        // and ending with World means the text after the picture paragraph was kept.
        assertTrue(body, body.startsWith("Hello") && body.endsWith("World"));
    }
}
