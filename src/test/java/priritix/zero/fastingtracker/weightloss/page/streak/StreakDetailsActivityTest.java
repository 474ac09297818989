package priritix.zero.fastingtracker.weightloss.page.streak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.DailyTabFactory;

/**
 * The Daily tab (as the tab switch makes it, past its signature check): its streak entry opens the streak page,
 * which shows the current streak's days, whose share button opens the streak share page and whose back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class StreakDetailsActivityTest {
    @Test
    public void theDailyTabsStreakEntryOpensTheStreakPageWhoseShareOpensTheSharePage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment daily = new DailyTabFactory(1).invoke();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, daily).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the entry's double-tap guard
        daily.requireView().findViewById(R.id.cl_entry).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(StreakDetailsActivity.class.getName(), opened.getComponent().getClassName());

        app.repository.StreakRepository.Prefs.Companion.getInstance(host).putStringPref("streak_snapshot", "{\"days\":3}");
        StreakDetailsActivity streak = Robolectric.buildActivity(StreakDetailsActivity.class, opened).setup().get();
        assertEquals("3", ((android.widget.TextView) streak.findViewById(R.id.us_current_streak)).getText().toString());
        streak.findViewById(R.id.btn_streak).performClick();
        assertEquals(StreakShareActivity.class.getName(), shadowOf(streak).getNextStartedActivity().getComponent().getClassName());
        streak.findViewById(R.id.streak_details_back).performClick();
        assertTrue(streak.isFinishing());
    }
}
