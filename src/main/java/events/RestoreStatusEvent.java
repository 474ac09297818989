package events;

/** EventBus event: restore state changed (-1 failed, 1 done, 2 started, 3 finished). */
public final class RestoreStatusEvent {
    public final int status;

    public RestoreStatusEvent(int status) {
        this.status = status;
    }
}
