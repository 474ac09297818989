package manager;

import android.content.Context;
import android.content.SharedPreferences;

import lanredor.dao.LanreDorPrefs;
import w6.LanreDor;

/**
 * Drink reminders of the water settings page: the alarm of the water module (w6.LanreDor's
 * reminders, set by LanreDorPrefs) and the note that a reminder setup is still pending.
 */
public final class ReminderScheduler {
    public static final Companion Companion = new Companion();
    private static final String PREFS = "water_reminder_scheduler";
    private static final String KEY_PENDING = "pending";
    private static ReminderScheduler instance;

    private final SharedPreferences prefs;

    private ReminderScheduler(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static final class Companion {
        private Companion() {
        }

        public ReminderScheduler getInstance(Context context) {
            synchronized (ReminderScheduler.class) {
                if (instance == null) {
                    instance = new ReminderScheduler(context);
                }
                return instance;
            }
        }
    }

    /** Whether the user still has to look at the reminder setup. */
    public boolean isPending() {
        return prefs.getBoolean(KEY_PENDING, true);
    }

    public void setPending(Context context, boolean pending) {
        prefs.edit().putBoolean(KEY_PENDING, pending).apply();
    }

    /** Saves the reminder mode (0: off) and sets the module's next reminder alarm again. */
    public void reschedule(Context context, int mode) {
        LanreDorPrefs.INSTANCE.setReminderMode(mode);
        LanreDor.Companion.getInstance(context).getReminder().update();
    }
}
