package backup;

/** Listener of a restore run. */
public interface RestoreCallback {
    void onRestoreStarted();

    void onRestoreSuccess(boolean showToast);

    void onRestoreFailed();

    void onRestoreCancelled();
}
