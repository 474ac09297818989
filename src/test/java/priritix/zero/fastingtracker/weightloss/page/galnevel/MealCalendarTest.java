/*
 * Hosts the meal tab fragment made by MealTabFactory in a bare FragmentActivity and sets the
 * fragment's static selected date. It then runs LazyBinding kind 26 on the fragment, which leaves
 * a CalendarDialog in the fragment's meal state. Tapping that calendar's next arrow must move its
 * month to February.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import app.ui.callbacks.LazyBinding;
import dialogs.CalendarDialog;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The meal tab's calendar (LazyBinding's last kind): its arrows move the month shown. */
@RunWith(RobolectricTestRunner.class)
public class MealCalendarTest {
    @Test
    public void theNextArrowShowsTheNextMonth() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VelmeVioFragment meals = (VelmeVioFragment) new v3.MealTabFactory().invoke();
        // commitNow attaches the fragment at once, so it is attached before the binding runs
        // against it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, meals).commitNow();
        VelmeVioFragment.setSelectedDate(20240115L);
        new LazyBinding(meals, 26).invoke();
        CalendarDialog calendar = (CalendarDialog) meals.getMealState().dialog;
        calendar.getNextView().performClick();
        assertEquals(Calendar.FEBRUARY, calendar.getMonth().get(Calendar.MONTH));
    }
}
