/*
 * Opens the food reminder page and turns its switch on. It then polls the shadow AlarmManager,
 * idling the main looper each round, until it finds an alarm whose PendingIntent targets
 * FoodReminderReceiver with meal extra 1. That saved intent is delivered straight to a new
 * receiver. The test then reads the notification posted under id 4200 and checks its title, large
 * icon and content intent.
 */
package app.galnevel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity;

/**
 * Meal reminders: switched on on the food reminder page, each meal's alarm is set; when the breakfast
 * alarm goes off, the notification shows one of the first commit's breakfast texts with its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class MealReminderTest {

    @Test
    public void switchedOnBreakfastReminderShowsABreakfastText() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This makes the shadow report that exact alarms are allowed, so the page's scheduling is
        // not refused by that permission check.
        ShadowAlarmManager.setCanScheduleExactAlarms(true); // the user allows exact alarms
        FoodReminderSettingActivity page = Robolectric.buildActivity(FoodReminderSettingActivity.class).setup().get();
        // The switch is clicked only when it is off, because clicking a switch that is already on
        // would turn it off.
        if (!page.reminderSwitch.isChecked()) page.reminderSwitch.performClick();
        assertTrue(page.reminderSwitch.isChecked());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        Intent breakfast = null;
        // The alarms may show up only after the click has returned, so the wait is bounded: at
        // most 50 rounds of 100 ms, about five seconds.
        for (int i = 0; i < 50 && breakfast == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                Intent intent = shadowOf(alarm.operation).getSavedIntent();
                // Other alarms may be scheduled too, so the target class is matched by name. The
                // extra's default of 0 never matches 1, so intents without a meal are skipped.
                if (FoodReminderReceiver.class.getName().equals(intent.getComponent().getClassName())
                        && intent.getIntExtra(FoodReminderReceiver.EXTRA_MEAL, 0) == 1) breakfast = intent;
            }
        }
        assertNotNull(breakfast);
        // Calling onReceive directly delivers the alarm's intent at once, without waiting for the
        // alarm's trigger time.
        new FoodReminderReceiver().onReceive(context, breakfast);

        // getNotification returns null when nothing was posted under this id, which the next
        // assertion catches.
        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(4200);
        assertNotNull(shown);
        String title = shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        // The title is passed as the failure message, so a failing run shows the text that was
        // drawn. Lowercasing lets any capitalisation of "breakfast" match.
        assertTrue(title, title.toLowerCase().contains("breakfast"));
        assertNotNull(shown.getLargeIcon());
        PendingIntent open = shown.contentIntent;
        // The tap intent must name an explicit component.
        assertNotNull(shadowOf(open).getSavedIntent().getComponent());
    }
}
