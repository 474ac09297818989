package u2;

/** Event-bus news from the backup sync: {@code status} -1 failed (network), 2 done, 10 account needs attention. */
public final class SyncEvent {
    public final int status;

    public SyncEvent(int status) {
        this.status = status;
    }
}
