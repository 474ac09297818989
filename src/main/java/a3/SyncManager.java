package a3;

import android.content.Context;
import android.content.SharedPreferences;

/** The state of the backup sync (when it last ran), kept across starts. */
public final class SyncManager {
    public static final Companion Companion = new Companion();
    private static SyncManager instance;

    private State state;

    private SyncManager() {
    }

    public static final class Companion {
        private Companion() {
        }

        public static synchronized SyncManager getInstance() {
            if (instance == null) {
                instance = new SyncManager();
            }
            return instance;
        }
    }

    /** The sync state: the time of the last sync (0 asks for a sync on the next chance). */
    public static final class State {
        public long lastSyncTime;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("sync_state", Context.MODE_PRIVATE);
    }

    public synchronized State getState(Context context) {
        if (state == null) {
            state = new State();
            state.lastSyncTime = prefs(context).getLong("last_sync_time", 0L);
        }
        return state;
    }

    public static void save(Context context, State state) {
        prefs(context).edit().putLong("last_sync_time", state.lastSyncTime).apply();
    }
}
