package priritix.zero.fastingtracker.weightloss;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.ui.callbacks.DailyFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.views.DailyTabFactory;

/**
 * The Daily tab's list, past the tab switch's signature check (BottomTabManager.switchTo): the tab's fragment, made by
 * DailyTabFactory as the switch makes it, hands its list and row adapter to ListExposureTracker.attach, which is the
 * first commit's bindAdaptive (app/analytics/AdaptiveScrollBinder): the list gets the adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyTabListTest {
    @Test
    public void dailyTabsListGetsItsRowAdapter() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.Companion.start(from, false, false, false, true);
        Intent intent = shadowOf(from).getNextStartedActivity();
        MainActivity main = (MainActivity) AppRun.show(intent);
        Fragment tab = new DailyTabFactory(1).invoke();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        DailyFragment daily = (DailyFragment) tab;
        assertSame(daily.getDailyAdapter(), daily.getRecyclerView().getAdapter());
    }
}
