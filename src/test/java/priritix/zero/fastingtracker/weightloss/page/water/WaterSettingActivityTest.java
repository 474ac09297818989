package priritix.zero.fastingtracker.weightloss.page.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.NumberInputDialogFragment;
import app.repository.WaterHistoryRepository;
import java.util.function.BooleanSupplier;
import lanredor.dao.LanreDorPrefs;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity;

/** The water settings page, opened from the settings page's drinking row: goal, unit and a new cup. */
@RunWith(RobolectricTestRunner.class)
public class WaterSettingActivityTest {

    private WaterSettingActivity open() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_drinking_reminder).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WaterSettingActivity page = Robolectric.buildActivity(WaterSettingActivity.class, next).setup().get();
        // the cups, then the goal, which is loaded off the main thread: a load left running would end in a later
        // test, after this test's @After has dropped the water state that it hands on
        waitFor(() -> page.cupAdapter != null && page.goalText.length() > 0);
        return page;
    }

    @After
    public void dropTheTypedGoal() throws InterruptedException {
        WaterHistoryRepository water = WaterHistoryRepository.Companion.getInstance(RuntimeEnvironment.getApplication());
        Thread worker = new Thread(() -> water.getPlanDao().clearAll()); // the store is written off the main thread
        worker.start();
        worker.join();
        water.setCachedState(null);
    }

    @Test
    public void theGoalRowKeepsTheTypedGoalAndShowsIt() {
        WaterSettingActivity page = open();
        page.findViewById(R.id.rl_goal).performClick();
        confirm(page, 2450);

        // the goal text is read back from the store
        String shown = WaterHistoryRepository.Companion.formatCapacity(page, "2450");
        waitFor(() -> shown.equals(page.goalText.getText().toString()));
        assertTrue(page.hasChanged);
    }

    @Test
    public void aGoalPastTheRangeIsKeptAtTheRangesEnd() {
        WaterSettingActivity page = open();
        page.findViewById(R.id.rl_goal).performClick();
        confirm(page, 9000);
        String shown = WaterHistoryRepository.Companion.formatCapacity(page, "5000");
        waitFor(() -> shown.equals(page.goalText.getText().toString()));
    }

    @Test
    public void theUnitRowSwitchesToFluidOuncesAndBack() {
        WaterSettingActivity page = open();
        pickUnit(page, 1);
        assertEquals(1, LanreDorPrefs.getCapacityUnit());
        waitFor(() -> "fl oz".equals(page.unitsText.getText().toString()));
        // the day's goal (the default 2000 ml, no goal typed) is shown in fluid ounces
        waitFor(() -> WaterHistoryRepository.Companion.formatCapacity(page, "68").equals(page.goalText.getText().toString()));

        pickUnit(page, 0);
        assertEquals(0, LanreDorPrefs.getCapacityUnit());
        waitFor(() -> "ml".equals(page.unitsText.getText().toString()));
    }

    @Test
    public void thePlusCellAddsACupOfTheTypedSize() {
        WaterSettingActivity page = open();
        int before = page.cupAdapter.records.size();
        page.goalText.setText(""); // filled again by the reload after the save
        RecyclerView cups = page.cupRecycler;
        cups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cups.layout(0, 0, 1080, 1920);
        cups.findViewHolderForAdapterPosition(before).itemView.performClick();
        confirm(page, 333);

        waitFor(() -> page.cupAdapter.records.size() == before + 1 && page.goalText.length() > 0);
        boolean found = false;
        for (data.WaterRecord cup : page.cupAdapter.records) {
            found |= cup.amount == 333;
        }
        assertTrue(found);
    }

    @Test
    public void theReminderSwitchSetsTheDrinkAlarmWhoseBroadcastRemindsToDrink() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // the app's Application (run for every test) keeps the water module of the first test's context
        java.lang.reflect.Field module = w6.LanreDor.class.getDeclaredField("instance");
        module.setAccessible(true);
        module.set(null, null);
        LanreDorPrefs prefs = LanreDorPrefs.INSTANCE;
        LanreDorPrefs.reminderStartHour.f(prefs, LanreDorPrefs.properties[2], 0); // the whole day, no drink yet
        LanreDorPrefs.reminderEndHour.f(prefs, LanreDorPrefs.properties[4], 24);
        LanreDorPrefs.drinkTime.f(prefs, LanreDorPrefs.properties[11], 0L);
        prefs.setModuleEnable(true); // the water plan on
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true); // the user allows exact alarms
        WaterSettingActivity page = open();
        androidx.appcompat.widget.SwitchCompat reminders = page.findViewById(R.id.sc_notification);
        reminders.setChecked(false);
        assertFalse(notification.NotificationUtils.isReminderEnabled(page)); // reminder mode 0
        assertEquals(View.GONE, page.findViewById(R.id.ll_notification).getVisibility());
        reminders.setChecked(true);
        assertTrue(notification.NotificationUtils.isReminderEnabled(page)); // reminder mode 2
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_notification).getVisibility());

        android.app.AlarmManager alarms = (android.app.AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE);
        android.app.PendingIntent operation = shadowOf(alarms).getNextScheduledAlarm().operation;
        Intent alarm = shadowOf(operation).getSavedIntent();
        assertEquals(com.zaldadex.workout.lanredor.reminder.DrinkReceiver.class.getName(), alarm.getComponent().getClassName());
        // the alarm's broadcast, handed to the receiver it names with this test's app (Robolectric's own
        // delivery may hand it an earlier test's app, whose preferences keep the default reminder hours)
        new com.zaldadex.workout.lanredor.reminder.DrinkReceiver().onReceive(app, alarm);

        android.app.NotificationManager shown = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(shown).size());
        assertEquals(100, shown.getActiveNotifications()[0].getId()); // the id that the water page clears
    }

    @Test
    public void withoutExactAlarmsTheSwitchSetsNoAlarmAndAsksForThem() {
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(false);
        LanreDorPrefs.INSTANCE.setModuleEnable(true);
        WaterSettingActivity page = open();
        androidx.appcompat.widget.SwitchCompat reminders = page.findViewById(R.id.sc_notification);
        reminders.setChecked(false);
        reminders.setChecked(true);

        assertTrue(notification.NotificationUtils.isReminderEnabled(page)); // the mode is kept
        android.app.AlarmManager alarms = (android.app.AlarmManager) page.getSystemService(android.content.Context.ALARM_SERVICE);
        assertEquals(null, shadowOf(alarms).getNextScheduledAlarm());
        assertEquals(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    private void pickUnit(WaterSettingActivity page, int which) {
        page.hasChanged = false; // set again once the new unit's water state is loaded
        page.goalText.setText(""); // filled again by the page's reload
        page.findViewById(R.id.rl_units).performClick();
        AlertDialog units = (AlertDialog) ShadowDialog.getLatestDialog();
        units.getListView().performItemClick(null, which, which);
        waitFor(() -> page.hasChanged && page.goalText.length() > 0); // both loads (off the main thread) ended
    }

    /** Types [amount] into the open number input dialog (the first commit's) and confirms it. */
    private void confirm(WaterSettingActivity page, int amount) {
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("NumberInputDialogFragment") instanceof NumberInputDialogFragment
                && ((NumberInputDialogFragment) page.getSupportFragmentManager().findFragmentByTag("NumberInputDialogFragment")).getView() != null);
        NumberInputDialogFragment dialog = (NumberInputDialogFragment) page.getSupportFragmentManager().findFragmentByTag("NumberInputDialogFragment");
        dialog.getInput().setText(String.valueOf(amount));
        dialog.getConfirmButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
