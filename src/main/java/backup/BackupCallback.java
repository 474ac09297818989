package backup;

/** Listener of a backup run. */
public interface BackupCallback {
    void onBackupStarted();

    void onBackupFinished();

    void onBackupFailed(String reason);
}
