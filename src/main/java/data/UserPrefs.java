package data;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether the user's guide answers go to analytics: tracking allowed, and already reported. */
public final class UserPrefs {
    public static final Companion Companion = new Companion();
    private static UserPrefs instance;

    private final SharedPreferences prefs;

    private UserPrefs(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("user_tracking", Context.MODE_PRIVATE);
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized UserPrefs getInstance(Context context) {
            if (instance == null) {
                instance = new UserPrefs(context);
            }
            return instance;
        }

        /** Drops the open settings so the next use reads them again. */
        public synchronized void reset() {
            instance = null;
        }
    }

    /** The settings (as Companion.getInstance), for callers that cannot reach the companion field. */
    public static UserPrefs get(Context context) {
        return Companion.getInstance(context);
    }

    public boolean isTrackingEnabled() {
        return prefs.getBoolean("tracking_enabled", true);
    }

    public boolean isTrackingReported() {
        return prefs.getBoolean("tracking_reported", false);
    }

    public void setTrackingReported(boolean reported) {
        prefs.edit().putBoolean("tracking_reported", reported).apply();
    }
}
