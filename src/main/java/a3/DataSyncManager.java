package a3;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import e4.SyncPrefs;

/** Asks for a backup sync when the user is signed in and has sync on. */
public final class DataSyncManager {
    public static final Companion Companion = new Companion();
    private static DataSyncManager instance;

    private DataSyncManager() {
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized DataSyncManager getInstance() {
            if (instance == null) {
                instance = new DataSyncManager();
            }
            return instance;
        }
    }

    /**
     * Marks the data as due for a sync (the next sync chance runs it). {@code force} asks even
     * with sync off; {@code manual} is a sync the user asked for.
     */
    public void refresh(Context context, boolean force, boolean manual) {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            return;
        }
        if (!force && !manual && !SyncPrefs.Companion.getInstance(context).enabled) {
            return;
        }
        SyncManager.State state = SyncManager.Companion.getInstance().getState(context);
        state.lastSyncTime = 0L;
        SyncManager.save(context, state);
    }
}
