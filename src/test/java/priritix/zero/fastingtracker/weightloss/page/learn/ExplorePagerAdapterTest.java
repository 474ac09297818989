/*
 * Checks ExplorePagerAdapter, which is built on a bare FragmentActivity's fragment manager and fed
 * header types through its item list. It starts with a count of 0 and, once it holds three
 * headers, reports 30000 pages. Each header type maps to its own fragment class, and the fragments
 * repeat in header order.
 */
package priritix.zero.fastingtracker.weightloss.page.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import app.ui.article.ArticleHeaderFragment;
import app.ui.article.PlanBannerFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The explore page's header pager (its explore fragment is in no file): its banners, looped. */
@RunWith(RobolectricTestRunner.class)
public class ExplorePagerAdapterTest {
    @Test
    public void theBannersRepeatAcrossTheLoopedPages() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExplorePagerAdapter pager = new ExplorePagerAdapter(host.getSupportFragmentManager());
        assertEquals(0, pager.getCount());
        pager.getItems().add(ExploreHeader.Type.TYPE_ARTICLE);
        pager.getItems().add(ExploreHeader.Type.TYPE_PLAN);
        pager.getItems().add(ExploreHeader.Type.TYPE_EXPLORE_IMG);
        // With three headers the count is 30000, and the page checks below match position modulo
        // three: 0 % 3 = 0 gives the article header, 4 % 3 = 1 gives the plan banner, and 29999 %
        // 3 = 2 gives the image header.
        assertEquals(30000, pager.getCount());
        assertTrue(pager.getItem(0) instanceof ArticleHeaderFragment);
        assertTrue(pager.getItem(4) instanceof PlanBannerFragment);
        assertTrue(pager.getItem(29999) instanceof LearnImageHost);
    }
}
