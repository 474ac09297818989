package notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import lanredor.dao.LanreDorPrefs;

/** State of the drink reminders of the water module. */
public final class NotificationUtils {
    private NotificationUtils() {
    }

    /** Whether the drink reminders are switched on (reminder mode 2, as the reminder switch sets it; 0 is off). */
    public static boolean isReminderEnabled(Context context) {
        return ((Number) LanreDorPrefs.reminderMode.c(LanreDorPrefs.INSTANCE, LanreDorPrefs.properties[8])).intValue() == 2;
    }

    /** Reminders are on but the system no longer lets the app post notifications. */
    public static boolean needsReschedule(Context context) {
        return isReminderEnabled(context) && !NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
