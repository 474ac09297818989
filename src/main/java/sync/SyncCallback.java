package sync;

/** Listener of a sync run. */
public interface SyncCallback {
    void onSyncSuccess();

    void onSyncFailed(String reason);
}
