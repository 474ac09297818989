package backup;

import android.content.Context;

import tasks.MonitorTask;
import tasks.SyncTask;

/** State of a restore of the user's data from a backup. */
public final class BackupRestorer {
    public final Context context;
    public SyncTask syncTask;
    public MonitorTask monitorTask;
    public boolean running;

    public BackupRestorer(Context context) {
        this.context = context;
    }

    /** Forgets the tasks of the last restore. */
    public void reset() {
        syncTask = null;
        monitorTask = null;
        running = false;
    }
}
