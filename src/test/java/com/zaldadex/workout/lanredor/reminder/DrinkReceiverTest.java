package com.zaldadex.workout.lanredor.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import lanredor.dao.LanreDorPrefs;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import w6.LanreDor;

/**
 * Water reminders: with the module off, or the module on and its reminders switched off, the alarm's broadcast shows
 * no reminder and sets no alarm (both on: page/water/WaterSettingActivityTest, whose reminder switch sets the alarm
 * whose broadcast reminds).
 */
@RunWith(RobolectricTestRunner.class)
public class DrinkReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LanreDorPrefs prefs = LanreDorPrefs.INSTANCE;

    @Before
    public void wholeDayWindowAndNoDrinkYet() throws Exception {
        // The app's Application (run for every test) keeps the water module of the first test's context.
        java.lang.reflect.Field module = LanreDor.class.getDeclaredField("instance");
        module.setAccessible(true);
        module.set(null, null);
        LanreDor.Companion.get(app);
        LanreDorPrefs.reminderStartHour.f(prefs, LanreDorPrefs.properties[2], 0);
        LanreDorPrefs.reminderStartMinute.f(prefs, LanreDorPrefs.properties[3], 0);
        LanreDorPrefs.reminderEndHour.f(prefs, LanreDorPrefs.properties[4], 24);
        LanreDorPrefs.reminderEndMinute.f(prefs, LanreDorPrefs.properties[5], 0);
        LanreDorPrefs.drinkTime.f(prefs, LanreDorPrefs.properties[11], 0L);
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    @org.junit.After
    public void defaultsBack() { // the preference store outlives the test
        prefs.setModuleEnable(true);
        prefs.setReminderMode(2);
    }

    @Test
    public void withTheModuleOffNothingIsShownOrSet() {
        prefs.setModuleEnable(false);

        new DrinkReceiver().onReceive(app, new Intent());

        assertEquals(0, shadowOf(notifications()).size());
        assertNull(shadowOf(alarms()).getNextScheduledAlarm());
    }

    @Test
    public void withTheRemindersSwitchedOffNothingIsShownOrSet() {
        prefs.setModuleEnable(true);
        prefs.setReminderMode(0); // as the water settings page's reminder switch turned off sets it

        new DrinkReceiver().onReceive(app, new Intent());

        assertEquals(0, shadowOf(notifications()).size());
        assertNull(shadowOf(alarms()).getNextScheduledAlarm());
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private AlarmManager alarms() {
        return (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }
}
