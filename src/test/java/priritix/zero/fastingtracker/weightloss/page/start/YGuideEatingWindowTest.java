/*
 * Drives the eating-window page: the tests set start and stop times on its number wheels, press
 * the bottom button, and check that the times are kept as breakfast and dinner for every day type
 * and that the hunger-time page opens. A second test switches from 24 to 12 hours and checks each
 * wheel's new index and that midnight and 1 PM are still kept.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat;
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;
import priritix.zero.fastingtracker.weightloss.data.store.SettingsStore;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

/**
 * The Y guide's eating-window question: the window picked is kept as the first and last meal of work
 * days and weekends, and the page goes on to the hunger-time question.
 */
@RunWith(RobolectricTestRunner.class)
public class YGuideEatingWindowTest {
    /**
     * Meal times are kept as milliseconds from midnight, so 8:30 is 8 * 3600000 + 30 * 60000 =
     * 30600000.
     */
    private static final long HOUR = 3600000L;

    /**
     * The time format is stored before the page is built, so each test chooses whether the page
     * opens with its 12- or 24-hour wheels.
     */
    private YGuideEatingWindowActivity open(Application app, TimeFormat format) {
        SettingsStore.getInstance(app).setTimeFormat(app, format);
        return Robolectric.buildActivity(YGuideEatingWindowActivity.class,
                new Intent(app, YGuideEatingWindowActivity.class)).setup().get();
    }

    /**
     * Sets a wheel by its index; in the 24-hour form the index equals the hour or minute shown,
     * but not in the 12-hour form checked below.
     */
    private static void pick(YGuideEatingWindowActivity page, int id, int value) {
        ((NumberPickerView) page.findViewById(id)).setValue(value);
    }

    /**
     * Every DayType is checked, so the window must be kept for work days and weekends alike:
     * breakfast holds the start and dinner the end.
     */
    private static void assertWindow(Application app, long start, long end) {
        GoalStore store = GoalStore.getInstance(app);
        for (DayType day : DayType.values()) {
            assertEquals(start, store.getMealTime(day, MealType.BREAKFAST));
            assertEquals(end, store.getMealTime(day, MealType.DINNER));
        }
    }

    @Test
    public void pickedWindowIsKeptForBothDayTypes() {
        Application app = RuntimeEnvironment.getApplication();
        YGuideEatingWindowActivity page = open(app, TimeFormat.FORMAT_24H);
        // Start hour 8 and minute 30, stop hour 18 and minute 15, as the expected window below
        // pairs these wheels.
        pick(page, R.id.medal_item_view, 8);
        pick(page, R.id.y_guide_eating_window_06aa, 30);
        pick(page, R.id.y_guide_eating_window_06a8, 18);
        pick(page, R.id.y_guide_eating_window_06ad, 15);
        // The bottom button both keeps the window and opens the next page; the checks after it
        // cover each result.
        page.findViewById(R.id.yguide_bottom_button_text).performClick();

        // 8:30 to 18:15 is 30600000 to 64800000 + 900000 = 65700000 ms.
        assertWindow(app, 8 * HOUR + 30 * 60000L, 18 * HOUR + 15 * 60000L);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(YGuideHungryTimeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void switchingToTwelveHoursKeepsMidnightAndAfternoon() {
        Application app = RuntimeEnvironment.getApplication();
        YGuideEatingWindowActivity page = open(app, TimeFormat.FORMAT_24H);
        // A window from 00:00 to 13:00 tests the two hours whose 12-hour forms are not plain:
        // midnight shows as 12 AM and 13:00 wraps past noon to 1 PM.
        pick(page, R.id.medal_item_view, 0);
        pick(page, R.id.y_guide_eating_window_06aa, 0);
        pick(page, R.id.y_guide_eating_window_06a8, 13);
        pick(page, R.id.y_guide_eating_window_06ad, 0);
        page.findViewById(R.id.y_guide_eating_window_0697).performClick(); // 12 hours

        assertEquals(TimeFormat.FORMAT_12H, SettingsStore.getInstance(app).getTimeFormat());
        // 12 AM is the twelve (index 11) before noon; 1 PM the one (index 0) after it
        assertEquals(11, ((NumberPickerView) page.findViewById(R.id.y_guide_eating_window_0694)).getValue());
        assertEquals(0, ((NumberPickerView) page.findViewById(R.id.y_guide_eating_window_0692)).getValue());
        assertEquals(0, ((NumberPickerView) page.findViewById(R.id.npv_stop_hour_12)).getValue());
        assertEquals(1, ((NumberPickerView) page.findViewById(R.id.y_guide_eating_window_0695)).getValue());
        page.findViewById(R.id.yguide_bottom_button_text).performClick();

        // The format switch leaves the kept window as it was: 0 to 13 * 3600000 = 46800000 ms.
        assertWindow(app, 0, 13 * HOUR);
    }
}
