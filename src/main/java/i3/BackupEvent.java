package i3;

/** Event-bus news from the cloud backup: {@code code} -1 failed (network), 2 done, 10 account needs attention. */
public final class BackupEvent {
    public final int code;

    public BackupEvent(int code) {
        this.code = code;
    }
}
