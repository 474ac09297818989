package backup;

import android.content.Context;

import java.io.File;

import app.state.BackupState;
import app.ui2.FileUtils;

import tasks.MonitorTask;
import tasks.SyncTask;

/** Runs a backup of the user's data for an account and tells its callback how it went. */
public final class BackupController {
    /** True while a backup runs. */
    public static boolean started;

    public final Context context;
    public BackupCallback callback;
    public SyncTask syncTask;
    public MonitorTask monitorTask;
    /** How the last run went (set by the upload's listeners). */
    public BackupState state = BackupState.NONE;
    public final BackupAnalytics analytics;

    public BackupController(Context context, BackupCallback callback) {
        this.context = context;
        this.callback = callback;
        this.analytics = new BackupAnalytics(context);
    }

    /** The context that the upload's listeners work in. */
    public Context getActivity() {
        return context;
    }

    /** True when the backed-up data folder held nothing: the account's data is still to be restored. */
    public boolean shouldRestore() {
        String[] names = dataFolder().list();
        return names == null || names.length == 0;
    }

    /** The upload failed: the run is over and the callback hears of it. */
    public void onBackupFailed() {
        state = BackupState.FAILED;
        started = false;
        if (monitorTask != null) {
            monitorTask.cancel();
        }
        if (callback != null) {
            callback.onBackupFailed("upload failed");
        }
    }

    /** Folder holding the user's data files (the one that the app's file helpers name). */
    public File dataFolder() {
        return new File(FileUtils.INSTANCE.getSubFolderPath(context, "user_data"));
    }

    /** Archive that the backup of this account is written to. */
    public File backupFile(String accountId) {
        return new File(new File(context.getFilesDir(), "user_data_backup"), accountId + ".zip");
    }
}
