package priritix.zero.fastingtracker.weightloss.page.mine.setting;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;

/** Fasting reminders: a tap on a row turns its reminder over, and the screen shows it so next time. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {
    @Test
    public void tappingARowTurnsItsReminderOverAndKeepsIt() {
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        boolean before = screen.startFastingSwitch.isChecked();

        screen.findViewById(R.id.ll_start_fasting).performClick();

        assertEquals(!before, screen.startFastingSwitch.isChecked());
        NotificationsActivity reopened = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        assertEquals(!before, reopened.startFastingSwitch.isChecked());
        assertEquals(screen.endFastingSwitch.isChecked(), reopened.endFastingSwitch.isChecked());
    }
}
