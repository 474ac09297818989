package sync;

import priritix.zero.fastingtracker.weightloss.service.FastingBackupDataService;

/** The main screen's handle on the backup service's sync. */
public final class SyncManager {
    private final FastingBackupDataService.FastingBackupBinder binder;

    public SyncManager(FastingBackupDataService.FastingBackupBinder binder) {
        this.binder = binder;
    }

    /** Syncs the data with the cloud copy (not a manual sync; uploads only what changed). */
    public void sync() {
        binder.requestSync(false, false);
    }
}
