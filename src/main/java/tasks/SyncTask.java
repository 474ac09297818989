/*
 * Zips the regular files of the controller's data folder into the account's backup file, then
 * uploads it to cloud storage under BackupConstants.folder and the account id. start runs the work
 * on a new thread, and cancel stops it between files or before the upload. On success it clears
 * BackupController.started, cancels the MonitorTask and reports finished.
 */
package tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.UploadTask;

import app.backup.BackupConstants;
import app.backup.BackupTaskCompleteListener;
import app.backup.BackupTaskFailureListener;
import backup.BackupCallback;
import backup.BackupController;

/**
 * Backup run: packs the user's data files into the account's backup archive on a worker thread and
 * uploads it to the account's place in cloud storage, where the upload's listeners take it over.
 */
public final class SyncTask implements Runnable {
    public final String accountId;
    public final BackupController controller;
    /**
     * Volatile so the worker thread sees a cancel made on another thread, such as MonitorTask's
     * timer.
     */
    private volatile boolean cancelled;
    private Thread thread;

    public SyncTask(String accountId, BackupController controller) {
        this.accountId = accountId;
        this.controller = controller;
    }

    public void start() {
        thread = new Thread(this, "backup-" + accountId);
        thread.start();
    }

    public void cancel() {
        cancelled = true;
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public void run() {
        BackupCallback callback = controller.callback;
        if (callback != null) {
            callback.onBackupStarted();
        }
        try {
            File target = controller.backupFile(accountId);
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            File[] files = controller.dataFolder().listFiles();
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(target))) {
                if (files != null) {
                    // Files are copied in 8192-byte chunks: a 20,000-byte file is written as 8192,
                    // 8192 and 3616 bytes.
                    byte[] buffer = new byte[8192];
                    for (File file : files) {
                        if (cancelled) {
                            // Returning closes the zip stream but leaves the partial archive in
                            // place and reports nothing.
                            return;
                        }
                        if (!file.isFile()) {
                            continue;
                        }
                        // Entries take only the file name, so the archive is flat; folders are
                        // skipped above.
                        zip.putNextEntry(new ZipEntry(file.getName()));
                        try (InputStream in = new FileInputStream(file)) {
                            int count;
                            while ((count = in.read(buffer)) != -1) {
                                zip.write(buffer, 0, count);
                            }
                        }
                        zip.closeEntry();
                    }
                }
            }
            if (cancelled) {
                return;
            }
            UploadTask upload = FirebaseStorage.getInstance().getReference()
                    .child(BackupConstants.folder).child(accountId).putFile(Uri.fromFile(target));
            upload.addOnCompleteListener((OnCompleteListener) new BackupTaskCompleteListener(controller));
            upload.addOnFailureListener(new BackupTaskFailureListener(controller));
            try {
                // Blocks this worker thread until the upload settles; Tasks.await must not run on
                // the main thread, so the run needs start.
                Tasks.await(upload);
            } catch (Exception e) {
                // A failed or interrupted wait returns without touching the flag or callback here.
                return;
            }
            if (!upload.isSuccessful()) {
                return;
            }
            // The flag is cleared before the monitor is cancelled, so a monitor firing at the same
            // moment finds it false and reports no timeout.
            BackupController.started = false;
            MonitorTask monitor = controller.monitorTask;
            if (monitor != null) {
                monitor.cancel();
            }
            callback = controller.callback;
            if (callback != null) {
                callback.onBackupFinished();
            }
        } catch (IOException e) {
            BackupController.started = false;
            callback = controller.callback;
            // A cancelled run reports no failure; String.valueOf turns a null message into "null".
            if (callback != null && !cancelled) {
                callback.onBackupFailed(String.valueOf(e.getMessage()));
            }
        }
    }
}
