package priritix.zero.fastingtracker.weightloss.page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import lanredor.dao.LanreDorPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity;

/** The Me tab's settings page: the dark-mode row and the drinking-reminder page that it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void theDarkModeRowTurnsDarkModeOnAndOff() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a3.AppSettings settings = a3.AppSettings.Companion.getInstance(screen);
        boolean before = settings.isDarkMode();

        screen.findViewById(R.id.rl_dark_mode_options).performClick();
        assertEquals(!before, settings.isDarkMode());
        screen.findViewById(R.id.rl_dark_mode_options).performClick();
        assertEquals(before, settings.isDarkMode());
    }

    @Test
    public void theDrinkingReminderRowOpensTheReminderPageWhoseSwitchTurnsRemindersOnAndOff() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.rl_drinking_reminder).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WaterSettingActivity.class.getName(), next.getComponent().getClassName());

        WaterSettingActivity reminders = Robolectric.buildActivity(WaterSettingActivity.class, next).setup().get();
        SwitchCompat on = reminders.findViewById(R.id.sc_notification);
        on.setChecked(false);
        assertFalse(LanreDorPrefs.INSTANCE.getModuleEnable2());
        assertEquals(View.GONE, reminders.findViewById(R.id.ll_notification).getVisibility());
        on.setChecked(true);
        assertTrue(LanreDorPrefs.INSTANCE.getModuleEnable2());
        assertEquals(View.VISIBLE, reminders.findViewById(R.id.ll_notification).getVisibility());
    }
}
