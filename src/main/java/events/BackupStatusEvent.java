package events;

/** EventBus event: backup state changed (-1 failed, 1 done, 2 started, 3 finished). */
public final class BackupStatusEvent {
    public final int status;

    public BackupStatusEvent(int status) {
        this.status = status;
    }
}
