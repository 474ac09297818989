/*
 * Tests the fasting reminder settings screen. One test clicks the start-fasting row and rebuilds
 * the activity to see the switch's new state survive. The other sets up an active FastingManager
 * plan with a fast starting in an hour, refreshes ReminderRepository, then flips the start and
 * halfway rows. It checks that the repository's reminders include a start or halfway entry exactly
 * when the matching switch is on. After each test the repository's static instance is cleared by
 * reflection.
 */
package priritix.zero.fastingtracker.weightloss.page.mine.setting;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import app.model.FastingPeriod;
import app.repository.FastingManager;
import app.repository.ReminderRepository;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;
import types.FastingState;

/** Fasting reminders: a tap on a row turns its reminder over, and the screen shows it so next time. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {
    /** A switch sets the reminders again through the process-wide ReminderRepository: later tests' applications get their own. */
    @After
    public void dropReminderRepository() throws Exception {
        java.lang.reflect.Field instance = ReminderRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static field with a null receiver clears the singleton, so the next
        // getInstance builds a new repository.
        instance.set(null, null);
    }

    @Test
    public void tappingARowTurnsItsReminderOverAndKeepsIt() {
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // The starting state is whatever is already stored, so the test compares against it rather
        // than a fixed value.
        boolean before = screen.startFastingSwitch.isChecked();

        screen.findViewById(R.id.ll_start_fasting).performClick();

        assertEquals(!before, screen.startFastingSwitch.isChecked());
        // A separately built activity has only the stored state to go by, so it must show the
        // flipped start switch and an unchanged end switch.
        NotificationsActivity reopened = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        assertEquals(!before, reopened.startFastingSwitch.isChecked());
        assertEquals(screen.endFastingSwitch.isChecked(), reopened.endFastingSwitch.isChecked());
    }

    /** The running fast's reminders follow the switches: "start" and "halfway" turned over, they are set again. */
    @Test
    public void theRunningFastsRemindersFollowTheSwitches() {
        Context app = RuntimeEnvironment.getApplication();
        // The static manager is cleared so this test gets a new one for this application, whose
        // state and plan it then sets.
        FastingManager.instance = null;
        FastingManager manager = FastingManager.Companion.getInstance(app);
        manager.setState(FastingState.ACTIVE);
        FastingPeriod fast = new FastingPeriod();
        // Start is now plus 1 h and end is start plus 16 h, so the halfway point falls 9 h from
        // now.
        fast.setStartTimestamp(System.currentTimeMillis() + 3_600_000L);
        fast.setEndTimestamp(fast.getStartTimestamp() + 16 * 3_600_000L);
        manager.getPlan().getPeriodModelList().add(fast);
        ReminderRepository reminders = ReminderRepository.getInstance(app);
        // refresh builds the reminders from the running fast before the screen opens, so the two
        // clicks change an existing set.
        reminders.refresh(app);
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();

        screen.findViewById(R.id.ll_start_fasting).performClick();
        screen.findViewById(R.id.ll_halfway_through).performClick();

        // Each flag turns true if any reminder has that type; with no reminders, both stay false.
        boolean start = false, halfway = false;
        for (ReminderRepository.ReminderInfo reminder : reminders.getReminders()) {
            start |= reminder.getType() == ReminderRepository.TYPE_START;
            halfway |= reminder.getType() == ReminderRepository.TYPE_HALFWAY;
        }
        assertEquals(screen.startFastingSwitch.isChecked(), start);
        assertEquals(screen.halfwayThroughSwitch.isChecked(), halfway);
    }
}
