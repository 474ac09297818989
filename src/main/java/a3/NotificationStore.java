/*
 * A process-wide holder for the "notification_store" preferences file, made lazily by
 * Companion.getInstance and emptied by clear.
 */
package a3;

import android.content.Context;
import android.content.SharedPreferences;

/** The notifications the app has scheduled, kept in shared preferences ("notification_store"). */
public final class NotificationStore {
    public static final Companion Companion = new Companion();
    public static NotificationStore instance;

    public final SharedPreferences prefs;

    private NotificationStore(Context context) {
        // The application context is used so that the singleton holds no activity.
        prefs = context.getApplicationContext().getSharedPreferences("notification_store", Context.MODE_PRIVATE);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Synchronized so that two first calls make one instance; the context passed to any later
         * call is ignored.
         */
        public synchronized NotificationStore getInstance(Context context) {
            if (instance == null) {
                instance = new NotificationStore(context);
            }
            return instance;
        }
    }

    /** Forgets everything kept here. */
    public void clear() {
        // commit writes synchronously, so the file is already empty when clear returns.
        prefs.edit().clear().commit();
    }
}
