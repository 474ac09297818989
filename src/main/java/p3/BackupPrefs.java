package p3;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;

/** What the device knows about the cloud backup of the signed-in account. */
public final class BackupPrefs {
    public static final Companion Companion = new Companion();
    private static BackupPrefs instance;

    /** Told whether the signed-in account has a backup to restore. */
    public interface Listener {
        void onSyncChecked(boolean hasBackup);
    }

    private final SharedPreferences prefs;

    private BackupPrefs(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("sync_state", Context.MODE_PRIVATE);
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized BackupPrefs getInstance(Context context) {
            if (instance == null) {
                instance = new BackupPrefs(context);
            }
            return instance;
        }
    }

    public long getLastSyncTime() {
        return prefs.getLong("last_sync_time", 0L);
    }

    /**
     * Checks the signed-in account's backup state (at most once a day unless {@code force}) and tells
     * the listener whether a backup exists; without a signed-in account nothing is told.
     */
    public void syncWithCloud(Context context, boolean force, Listener listener) {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            return;
        }
        long now = System.currentTimeMillis();
        long lastCheck = prefs.getLong("last_check_time", 0L);
        if (!force && now - lastCheck < 24L * 60L * 60L * 1000L && lastCheck > 0L) {
            listener.onSyncChecked(getLastSyncTime() > 0L);
            return;
        }
        prefs.edit().putLong("last_check_time", now).apply();
        listener.onSyncChecked(getLastSyncTime() > 0L);
    }
}
