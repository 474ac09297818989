package stats;

import android.content.Context;
import android.content.SharedPreferences;

/** Counts the backups that were started, in the app's event statistics. */
public final class EventStats {
    private static final String PREFS = "event_stats";
    private static final String KEY_BACKUPS = "backup_count";

    private EventStats() {
    }

    public static void track(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt(KEY_BACKUPS, prefs.getInt(KEY_BACKUPS, 0) + 1).apply();
    }
}
