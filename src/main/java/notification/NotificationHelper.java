/*
 * Wraps the notification manager for one context: it cancels notifications by id, posts a task to
 * the main thread, and builds the ongoing low-priority notifications of the barcode scan and the
 * food recognition, which share one channel. Helpers come from the static Factory or the
 * constructor.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import priritix.zero.fastingtracker.weightloss.R;

/** Posts and removes the app's notifications. */
public final class NotificationHelper {
    /** Makes a helper for a context. */
    public static final Factory instance = new Factory();

    private static final String SCAN_CHANNEL_ID = "food_scan";

    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void cancel(int id) {
        // The system service may come back null, and cancel then does nothing.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    /** Runs [task] on the main thread once the notification [id] has been posted. */
    public void post(Context context, int id, Runnable task) {
        // A handler on the main looper runs the task on a later turn of the main thread's queue,
        // whichever thread calls this.
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The ongoing notification of the barcode scan. */
    public static Notification buildNotification(Context context) {
        return buildScan(context, R.string.food_scan_barcode_notification_title);
    }

    /** The ongoing notification of the food recognition. */
    public static Notification buildScanNotification(Context context) {
        return buildScan(context, R.string.food_scan_notification_title);
    }

    private static Notification buildScan(Context context, int titleRes) {
        // Channels exist only from Android O. The channel is made once, named after the title of
        // whichever scan first creates it, and later calls keep that name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(SCAN_CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(
                        SCAN_CHANNEL_ID, context.getString(titleRes), NotificationManager.IMPORTANCE_LOW));
            }
        }
        // On versions before O the channel id has no effect, and the priority set here decides how
        // prominent the notification is.
        return new NotificationCompat.Builder(context, SCAN_CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getString(titleRes))
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    public static final class Factory {
        public NotificationHelper create(Context context) {
            return new NotificationHelper(context);
        }
    }
}
