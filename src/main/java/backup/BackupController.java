package backup;

import android.content.Context;

import java.io.File;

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

    public BackupController(Context context, BackupCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Folder holding the user's data files. */
    public File dataFolder() {
        return new File(context.getFilesDir(), "user_data");
    }

    /** Archive that the backup of this account is written to. */
    public File backupFile(String accountId) {
        return new File(new File(context.getFilesDir(), "user_data_backup"), accountId + ".zip");
    }
}
