package priritix.zero.fastingtracker.weightloss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.binding.DailyViewHolder3;
import app.ui.callbacks.DailyFragment;
import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.page.daily.dailycalendar.FastingCalendarUtils;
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

    /**
     * The tab's day load (the first commit's FastingCalendarUtils.FastingCalendarLoader, which the tab's list update runs)
     * reads the day's fasts from the main Room database first, whose table SQL is a hidden string: it stops there, before
     * the day's water and hunger.
     */
    @Test
    public void dailyTabsDayLoadStopsAtTheFastingRecordsTable() {
        Activity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertThrows(SQLiteException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new FastingCalendarUtils.FastingCalendarLoader()
                        .loadCalendar((MainActivity) main, 20261218L, true, continuation)));
    }

    /** A day lists the fasting parts that fall on it; a fast that starts on it and ends within a day after it counts for the next day. */
    @Test
    public void aDayListsTheFastingPartsThatFallOnIt() {
        long dayStart = 1_000_000_000_000L;
        long dayEnd = dayStart + 86_400_000L - 1;
        long hour = 3_600_000L;
        ArrayList<DailyViewHolder3.DayInfo> parts = new ArrayList<>();
        FastingCalendarUtils.FastingCalendarLoader.Companion.addSegment(true, 7L, dayStart + 20 * hour,
                dayStart + 4 * hour, dayStart + 20 * hour, dayStart, dayEnd, parts, false);
        FastingCalendarUtils.FastingCalendarLoader.Companion.addSegment(true, 8L, dayStart + 36 * hour,
                dayStart + 22 * hour, dayStart + 36 * hour, dayStart, dayEnd, parts, true);
        FastingCalendarUtils.FastingCalendarLoader.Companion.addSegment(true, 9L, dayStart - 2 * hour,
                dayStart - 20 * hour, dayStart - 2 * hour, dayStart, dayEnd, parts, false);
        assertEquals(1, parts.size());
        assertEquals(7L, parts.get(0).getPlanId());
        assertEquals(dayStart + 4 * hour, parts.get(0).getStartMillis());
        assertEquals(dayStart + 20 * hour, parts.get(0).getElapsedMillis());

        ArrayList<DailyViewHolder3.DayInfo> nextDay = new ArrayList<>();
        FastingCalendarUtils.FastingCalendarLoader.Companion.addSegment(true, 8L, dayStart + 36 * hour,
                dayStart + 22 * hour, dayStart + 36 * hour, dayEnd + 1, dayEnd + 86_400_000L, nextDay, true);
        assertEquals(8L, nextDay.get(0).getPlanId());
    }
}
