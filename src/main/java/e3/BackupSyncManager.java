package e3;

import android.content.Context;
import android.content.Intent;

import priritix.zero.fastingtracker.weightloss.service.FastingBackupDataService;

/** Runs the backup service while a page that shows the backup is open. */
public final class BackupSyncManager {
    public static final Companion Companion = new Companion();
    private static BackupSyncManager instance;

    private final Context context;
    private boolean running;

    private BackupSyncManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized BackupSyncManager getInstance(Context context) {
            if (instance == null) {
                instance = new BackupSyncManager(context);
            }
            return instance;
        }
    }

    public void start() {
        if (!running) {
            running = true;
            context.startService(new Intent(context, FastingBackupDataService.class));
        }
    }

    /** Stops the service ({@code force}: even if it was not started here). */
    public void stop(boolean force) {
        if (running || force) {
            running = false;
            context.stopService(new Intent(context, FastingBackupDataService.class));
        }
    }
}
