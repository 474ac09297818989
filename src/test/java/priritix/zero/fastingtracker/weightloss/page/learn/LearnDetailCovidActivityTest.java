package priritix.zero.fastingtracker.weightloss.page.learn;

import static org.junit.Assert.assertFalse;

import ads.SecondaryAdManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The covid learn pages: an ad that has loaded shows as the pages open, and the pages stay open to read. */
@RunWith(RobolectricTestRunner.class)
public class LearnDetailCovidActivityTest {
    @Test
    public void theLoadedAdShowsAndThePagesStayOpen() {
        SecondaryAdManager.Companion.getInstance().ready = true; // an ad finished loading
        LearnDetailCovidActivity page = Robolectric.buildActivity(LearnDetailCovidActivity.class).setup().get();
        assertFalse(SecondaryAdManager.Companion.getInstance().ready); // shown
        assertFalse(page.isFinishing());
    }
}
