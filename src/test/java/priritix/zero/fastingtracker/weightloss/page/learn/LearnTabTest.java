/*
 * Drives the Learn tab inside a bare FragmentActivity. The tab is built by LearnTabFactory, its
 * water side is checked against a drink written to the water store, and its learn switch is tapped
 * to reach the learn page. From there, the page's controls open the insights, likes and
 * new-challenge pages. The tests share process-wide state: WaterLearnTabsFragment's selected tab,
 * the learn repository's insights list and the recipe store's preferences. For that reason each
 * path sets the selected tab before building the tab, and the @After step clears the list and the
 * preferences.
 */
package priritix.zero.fastingtracker.weightloss.page.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.fasting.plans.FastingHomeFragment;
import app.galnevel.WaterLearnTabsFragment;
import app.repository.RecipeStore;
import com.google.android.insight.ui.detail.ArticleDetailActivity;
import app.repository.WaterHistoryRepository;
import data.LearnRepository;
import fastingtab.TabHostFragment;
import java.time.Duration;
import kotlin.Unit;
import lanredor.dao.LanreDorPrefs;
import lanredor.dao.WaterRecord;
import lanredor.dao.WaterRecordDao;
import model.ContentItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeNewActivity;
import priritix.zero.fastingtracker.weightloss.views.LearnTabFactory;

/**
 * The Learn tab as the bottom bar's tab switch makes it (LearnTabFactory, past switchTo's signature check): the first
 * commit's WaterLearnTabsFragment opens on its water side, whose progress shows today's drinks (in the user's unit) from
 * the water store's day state; its learn switch marks the learn side, hides the water progress and adds the learn page.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnTabTest {
    /**
     * Writes one drink of volume 250 stamped with the current time, brings the day's state up to
     * date, and expects the water side's count to show that amount. The test then switches to the
     * learn side.
     */
    @Test
    public void theWaterSideShowsTodaysDrinksAndTheLearnSwitchShowsTheLearnPage() throws Exception {
        WaterHistoryRepository water = WaterHistoryRepository.Companion.getInstance(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        Thread writer = new Thread(() -> { // the store is written off the main thread, as the app does
            WaterRecordDao dao = water.getRecordDao();
            // The store is emptied first, so only this drink counts toward today's total.
            dao.clearAll();
            WaterRecord drink = new WaterRecord();
            // Identity, date and time all take the same instant, which puts the drink on today.
            drink.identity = now;
            drink.recordDate = now;
            drink.recordTime = now;
            drink.capacityVolume = 250;
            dao.insert(drink);
        });
        writer.start();
        // join makes sure the insert has finished before the day's state is loaded from the store.
        writer.join();
        boolean[] updated = new boolean[1]; // the day's state brought up to date, as a drink's save does
        // The callback only sets a flag; the loop below runs the main looper at most 500 times
        // with 10 ms sleeps, about five seconds, until the flag is set.
        water.loadWaterState(RuntimeEnvironment.getApplication(), true, state -> {
            updated[0] = true;
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 500 && !updated[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The expected text comes from the repository's own conversion of 250 under the saved
        // capacity unit, so the assertion holds whichever unit the preferences hold.
        String today = String.valueOf(WaterHistoryRepository.Companion.convertAmount(LanreDorPrefs.getCapacityUnit(), 0, 250));

        // The selected tab lives on the companion and so outlives a single test; setting it to 0
        // makes the tab open on its water side.
        WaterLearnTabsFragment.Companion.setSelectedTab(0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The factory with 1 yields a TabHostFragment, whose page is cast to
        // WaterLearnTabsFragment below.
        Fragment tab = new LearnTabFactory(1).invoke();
        // commitNow creates the fragment's view at once, so requireView and findViewById work on
        // the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        WaterLearnTabsFragment tabs = (WaterLearnTabsFragment) ((TabHostFragment) tab).getPage();
        View root = tabs.requireView();
        TextView drinks = root.findViewById(R.id.drink_count_tv);
        // The count view may update after the load callback has run, so the text is polled for up
        // to about five seconds before the assertion.
        for (int i = 0; i < 500 && !today.contentEquals(drinks.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(today, drinks.getText().toString());
        assertTrue(root.findViewById(R.id.tab_water).isSelected());
        // The child fragment count is recorded before the switch, so the learn tap can be shown to
        // add exactly one page.
        int pages = tabs.getChildFragmentManager().getFragments().size();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tabs take one tap per half second
        root.findViewById(R.id.tab_learn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(root.findViewById(R.id.tab_learn).isSelected());
        assertFalse(root.findViewById(R.id.tab_water).isSelected());
        assertEquals(View.GONE, root.findViewById(R.id.waterProgress).getVisibility());
        assertEquals(pages + 1, tabs.getChildFragmentManager().getFragments().size());
        // The switch also writes the shared selected tab, which is why each path resets it to 0
        // before building the tab.
        assertEquals(1, WaterLearnTabsFragment.Companion.getSelectedTab());
    }

    /**
     * After the learn switch, the water side's FastingHomeFragment is hidden rather than removed;
     * tapping the water switch shows it again and hides the learn page.
     */
    @Test
    public void eachSwitchHidesTheOtherSidesPage() {
        LearnHost learn = learnPage();
        WaterLearnTabsFragment tabs = (WaterLearnTabsFragment) learn.requireParentFragment();
        Fragment water = null;
        // The water page is found by type among the tabs' children; if none matched, water would
        // stay null and the next line would throw.
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof FastingHomeFragment) water = page;
        }
        assertTrue(water.isHidden());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tabs take one tap per half second
        tabs.requireView().findViewById(R.id.tab_water).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(water.isHidden());
        assertTrue(learn.isHidden());
    }

    @After
    public void noArticles() {
        // Articles added through articles() stay in the repository's shared list, and would
        // otherwise appear in the next test's sections.
        LearnRepository.Companion.getInstance().data.insights.clear();
        // the likes stay in the recipe store's preferences, which outlive the test
        RecipeStore.PrefsHelper.Companion.getProvider().getInstance(RuntimeEnvironment.getApplication()).getPrefs().edit().clear().commit();
    }

    /** Shows the Learn tab as the bottom bar makes it, taps its learn switch and returns the learn page. */
    private static LearnHost learnPage() {
        // Starting on the water side means the learn tap below is a real switch that adds the
        // learn page.
        WaterLearnTabsFragment.Companion.setSelectedTab(0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = new LearnTabFactory(1).invoke();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Idling a full second also lets the clock pass the tabs' half-second tap guard, which the
        // learn tap needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WaterLearnTabsFragment tabs = (WaterLearnTabsFragment) ((TabHostFragment) tab).getPage();
        tabs.requireView().findViewById(R.id.tab_learn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The learn page is picked out by type; if it is missing, the AssertionError gives a clear
        // failure instead of a cast or null error later.
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof LearnHost) {
                return (LearnHost) page;
            }
        }
        throw new AssertionError("the learn switch added no learn page");
    }

    /** Taps the control and returns the intent that it starts. */
    private static Intent tap(LearnHost page, int control) {
        page.requireView().findViewById(control).performClick();
        // Returns null if the control started nothing, in which case callers that read
        // getComponent would throw.
        return shadowOf(page.requireActivity()).getNextStartedActivity();
    }

    /** Articles of a section as the learn repository holds them once loaded. */
    private static void articles(int section, int... ids) {
        // The repository is loaded before the items are added, and one ContentItem is appended per
        // id in argument order; for example, articles(14200, 31, 32) adds "Article 31" then
        // "Article 32" to section 14200.
        LearnRepository learn = LearnRepository.Companion.getInstance();
        learn.load(RuntimeEnvironment.getApplication(), data -> null);
        for (int id : ids) {
            ContentItem item = new ContentItem();
            item.id = id;
            item.title = "Article " + id;
            item.section = section;
            learn.data.insights.add(item);
        }
    }

    /**
     * Each control's started intent is checked by class name; the challenge page is then built
     * from its intent, and its close button must finish it.
     */
    @Test
    public void theLearnPagesControlsOpenTheInsightsTheLikesAndTheNewChallengePageWhoseCloseClosesIt() {
        LearnHost page = learnPage();
        assertEquals(XExploreInsightActivity.class.getName(), tap(page, R.id.learn_insights).getComponent().getClassName());
        assertEquals(LearnInsightLikesActivity.class.getName(), tap(page, R.id.learn_likes).getComponent().getClassName());
        Intent opened = tap(page, R.id.learn_new_challenge);
        assertEquals(ChallengeNewActivity.class.getName(), opened.getComponent().getClassName());
        ChallengeNewActivity challenge = Robolectric.buildActivity(ChallengeNewActivity.class, opened).setup().get();
        challenge.findViewById(R.id.iv_close).performClick();
        assertTrue(challenge.isFinishing());
    }

    @Test
    public void theInsightsPageListsASectionsArticlesAndItsSeeAllOpensTheList() {
        // The insights intent is taken before the articles are added, and the page is created
        // after, so the page reads them when it starts.
        Intent opened = tap(learnPage(), R.id.learn_insights);
        articles(14200, 31, 32); // the recommended section, first on the page for every user
        XExploreInsightActivity insights = Robolectric.buildActivity(XExploreInsightActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the first group is filled, so its title shows while the second group's title stays
        // gone.
        assertEquals(View.VISIBLE, insights.findViewById(R.id.groupInfoTitle1).getVisibility());
        assertEquals(View.GONE, insights.findViewById(R.id.groupInfoTitle2).getVisibility());
        RecyclerView recommended = insights.findViewById(R.id.rv_recommend);
        assertEquals(2, recommended.getAdapter().getItemCount());
        // Measuring and laying out give the list a size so that it creates child views; without
        // this, getChildAt(0) would return null.
        recommended.measure(0, 0);
        recommended.layout(0, 0, 1000, 400);
        TextView first = recommended.getChildAt(0).findViewById(R.id.tv_insight_card_title);
        assertEquals("Article 31", first.getText().toString());
        // The first group's see-all area starts LearnInsightListActivity.
        insights.findViewById(R.id.clInfoClick1).performClick();
        assertEquals(LearnInsightListActivity.class.getName(), shadowOf(insights).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * This covers a section that holds a single article: it still shows, and the empty state stays
     * gone. Here the page is built without an intent.
     */
    @Test
    public void aSectionWithOneArticleShows() {
        articles(14200, 31);
        XExploreInsightActivity insights = Robolectric.buildActivity(XExploreInsightActivity.class).setup().get();
        assertEquals(View.VISIBLE, insights.findViewById(R.id.groupInfoTitle1).getVisibility());
        assertEquals(View.GONE, insights.findViewById(R.id.empty_cl).getVisibility());
    }

    @Test
    public void theLikesPageListsTheLikedArticleAndATapOpensItInTheReader() throws Exception {
        Intent opened = tap(learnPage(), R.id.learn_likes);
        // Section 9 gets two articles; only 42 is given content and liked, so 41 is left for the
        // recommendations.
        articles(9, 41, 42);
        for (ContentItem item : LearnRepository.Companion.getInstance().data.insights) {
            if (item.id == 42) item.content = "Drink water while you fast.";
        }
        // The preferences are cleared after each test, so this single toggle leaves 42 liked.
        RecipeStore.INSTANCE.toggleLike(42, RuntimeEnvironment.getApplication()); // as the reader's like button does
        LearnInsightLikesActivity likes = Robolectric.buildActivity(LearnInsightLikesActivity.class, opened).setup().get();
        RecyclerView liked = likes.findViewById(R.id.recipe_rv);
        // The likes load after the page is created, so the list's adapter is polled until it holds
        // items, for up to about five seconds.
        for (int i = 0; i < 500 && (liked.getAdapter() == null || liked.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The liked list holds only 42, while the recommendation list starts with the unliked 41.
        assertEquals(1, likes.recipeAdapter.getItemCount());
        assertEquals(42, likes.recipeAdapter.items.get(0).getID());
        assertEquals(41, likes.recommendAdapter.items.get(0).getID());
        assertEquals(View.VISIBLE, likes.findViewById(R.id.nsv_root).getVisibility());
        liked.measure(0, 0);
        liked.layout(0, 0, 1000, 1000);
        ArticleDetailActivity.isLaunching = false; // no reader opened before in this process
        // The first row is tapped after layout; the reader it starts is built from that intent.
        liked.getChildAt(0).performClick();
        Intent reading = shadowOf(likes).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), reading.getComponent().getClassName());
        ArticleDetailActivity reader = Robolectric.buildActivity(ArticleDetailActivity.class, reading).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The reader shows the content set on item 42, which ties the tapped row to the liked
        // article.
        TextView text = reader.findViewById(R.id.insightContentBodyTextView);
        assertEquals("Drink water while you fast.", text.getText().toString());
    }
}
