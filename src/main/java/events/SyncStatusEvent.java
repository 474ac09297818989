package events;

/** EventBus event: sync state changed (-1 failed, 1 done, 2 started, 3 finished). */
public final class SyncStatusEvent {
    public final int status;

    public SyncStatusEvent(int status) {
        this.status = status;
    }
}
