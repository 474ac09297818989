package helper;

import android.content.Context;

import reminder.ReminderScheduler;

/** Checks, when the main screen comes back, that reminders may still ring (asks again if not). */
public final class ReminderChecker {
    public static final Companion Companion = new Companion();
    private static final ReminderChecker INSTANCE = new ReminderChecker();

    public void check(Context context) {
        ReminderScheduler.INSTANCE.requestExactAlarmPermission(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public ReminderChecker getInstance() {
            return INSTANCE;
        }
    }
}
