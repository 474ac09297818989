/*
 * Makes a backup run fail when it runs too long. Each instance schedules itself on its own Timer
 * as it is built, so it fires once, TIMEOUT_MS later, unless SyncTask cancels it first after a
 * successful upload.
 */
package tasks;

import java.util.Timer;
import java.util.TimerTask;

import backup.BackupCallback;
import backup.BackupController;

/** Gives a backup run a time limit: when it is still running after it, the run fails. */
public final class MonitorTask extends TimerTask {
    /**
     * 90,000 ms is 90 seconds, counted from construction.
     */
    public static final long TIMEOUT_MS = 90_000L;

    public final String accountId;
    public final BackupController controller;
    private final Timer timer = new Timer();

    public MonitorTask(String accountId, BackupController controller) {
        this.accountId = accountId;
        this.controller = controller;
        timer.schedule(this, TIMEOUT_MS);
    }

    @Override
    public boolean cancel() {
        timer.cancel();
        return super.cancel();
    }

    @Override
    public void run() {
        timer.cancel();
        // A run that already ended has cleared this flag, so a late firing does nothing.
        if (!BackupController.started) {
            return;
        }
        BackupController.started = false;
        SyncTask task = controller.syncTask;
        if (task != null) {
            task.cancel();
        }
        BackupCallback callback = controller.callback;
        if (callback != null) {
            callback.onBackupFailed("timeout");
        }
    }
}
