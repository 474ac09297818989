package a3;

import android.content.Context;

import e3.NotificationScheduler;

/** Keeps the fasting reminders set up across app starts. */
public final class ReminderHelper {
    public static final Companion Companion = new Companion();
    private static ReminderHelper instance;

    private ReminderHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized ReminderHelper getInstance(Context context) {
            if (instance == null) {
                instance = new ReminderHelper();
            }
            return instance;
        }
    }

    /** Sets the reminders up again (after an update or a reboot the app starts anew). */
    public void reschedule(Context context) {
        NotificationScheduler.Companion.getInstance(context).schedule();
    }
}
