package sync;

/** Progress of a backup sync: start, each change, messages, and the end. */
public interface SyncListener {
    void onStart();

    void onUpdate(String diff);

    void onMessage(String message);

    void onComplete();
}
