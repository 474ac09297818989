package priritix.zero.fastingtracker.weightloss.page.fasts.processing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.listeners.ThemeDialogListener;
import app.repository.FastingManager;
import app.repository.ReminderRepository;
import app.ui2.PreferenceStore;
import dialogs.StillFastingDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The fasting processing page's "still fasting?" question after a long fast: the page opens
 * StillFastingDialog with its listener (app.listeners.ThemeDialogListener), and the answer decides
 * whether the page asks again ("pb_isstillfd", the key the page reads).
 */
@RunWith(RobolectricTestRunner.class)
public class StillFastingDialogTest {
    private FastingProcessingFragment page;

    private AlertDialog ask(boolean askedBefore) {
        FastingManager.instance = null;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        page = new FastingProcessingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        PreferenceStore.getInstance(host).putBoolean("pb_isstillfd", true);
        StillFastingDialog dialog = StillFastingDialog.Companion.newInstance("Still fasting", "Are you still fasting?",
                page.getThemeType(), new ThemeDialogListener(host, page), askedBefore);
        dialog.showDialog(page.getChildFragmentManager());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) dialog.getDialog();
    }

    private static CheckBox checkBox(View view) {
        if (view instanceof CheckBox) return (CheckBox) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = checkBox(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean asksAgain() {
        return PreferenceStore.getInstance(page.requireContext()).getBoolean("pb_isstillfd", true);
    }

    /**
     * Asked the first time, the dialog offers no "don't ask again" box, and "still fasting" keeps the
     * question for later. Asked again, it offers the box: ticked, the page stops asking, and the listener
     * opens its theme tip (ThemeDialogFragment), whose title markers are hidden strings (each given as ""),
     * so that tip stops while it builds its title and is not shown here.
     */
    @Test
    public void stillFastingKeepsTheQuestionUnlessTheBoxIsTicked() {
        AlertDialog first = ask(false);
        assertNull(checkBox(first.getWindow().getDecorView()));
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(asksAgain());
        assertNull(page.getChildFragmentManager().findFragmentByTag("ThemeDialogFragment"));

        AlertDialog again = ask(true);
        CheckBox box = checkBox(again.getWindow().getDecorView());
        box.setChecked(true);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(asksAgain());
    }

    /**
     * "No" ends the fast (the page's recordFastingAction(1)), which first drops the fast's pending reminder
     * alarm: ReminderCleaner, AlarmScheduler, then the first commit's app/util/alarm cancelAlarm.
     */
    @Test
    public void endingTheFastCancelsItsReminderAlarm() {
        AlertDialog dialog = ask(false);
        Context app = page.requireContext().getApplicationContext();
        ReminderRepository reminders = ReminderRepository.getInstance(app);
        reminders.getReminders().clear();
        reminders.getReminders().add(new ReminderRepository.ReminderInfo(
                ReminderRepository.TYPE_END, System.currentTimeMillis() + 3_600_000L, false));
        reminders.schedule(app);
        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertNotNull(alarms.getNextScheduledAlarm());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        reminders.getReminders().clear();
        assertNull(alarms.getNextScheduledAlarm());
    }
}
