/*
 * Hosts a PlanBannerFragment in a bare FragmentActivity, taps its container and checks that the
 * tap starts InsightTestActivity. It then builds that page from the started intent. After the main
 * looper runs the posted set-up, the test checks the page's list: a two-span GridLayoutManager,
 * exactly one GridSpacingDecoration, and the page's own sectionAdapter.
 */
package priritix.zero.fastingtracker.weightloss.page.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.article.PlanBannerFragment;
import challenge.ui.GridSpacingDecoration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;

/** The explore header's plan banner opens the insight test page, which lays its articles out in a spaced two-column grid. */
@RunWith(RobolectricTestRunner.class)
public class InsightTestActivityTest {
    @Test
    public void thePlanBannerOpensTheArticlesInATwoColumnGrid() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlanBannerFragment banner = new PlanBannerFragment();
        // commitNow attaches the banner at once, so requireView below has a view to search.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, banner).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the banner takes one tap per half second from the clock's start
        banner.requireView().findViewById(R.id.container_cl).performClick();
        // The intent is read from the application's shadow, not the host activity's, and the tap
        // must have started something or getComponent throws.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InsightTestActivity.class.getName(), opened.getComponent().getClassName());

        InsightTestActivity page = Robolectric.buildActivity(InsightTestActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the grid set-up is posted to the list

        RecyclerView list = page.findViewById(R.id.insight_test_list);
        // Each of the three layout checks depends on the posted set-up having run, so they would
        // fail without the idle call above.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(1, list.getItemDecorationCount());
        assertTrue(list.getItemDecorationAt(0) instanceof GridSpacingDecoration);
        assertSame(page.sectionAdapter, list.getAdapter());
    }
}
