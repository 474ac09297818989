/*
 * Builds one shared scheduler around the application context; its schedule call registers the
 * reminder notification channel on platforms that have channels, and repeat calls find the channel
 * and add nothing.
 */
package e3;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** Sets up what the app's reminders need: their notification channel. */
public final class NotificationScheduler {
    public static final Companion Companion = new Companion();
    public static final String CHANNEL_ID = "fasting_reminders";
    private static NotificationScheduler instance;

    private final Context context;

    private NotificationScheduler(Context context) {
        // The application context lets the static instance outlive any activity passed in.
        this.context = context.getApplicationContext();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Synchronized, so racing first calls build one instance; the contexts of later calls are
         * ignored.
         */
        public synchronized NotificationScheduler getInstance(Context context) {
            if (instance == null) {
                instance = new NotificationScheduler(context);
            }
            return instance;
        }
    }

    /** Creates the reminders' notification channel (once; later calls change nothing). */
    public void schedule() {
        // Notification channels exist from API 26; older versions skip creation entirely.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // An existing channel, with any user edits to it, stays untouched.
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(priritix.zero.fastingtracker.weightloss.R.string.reminder_channel_name),
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }
}
