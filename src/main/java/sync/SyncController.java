/*
 * Mirrors the files of the user_data subfolder into a folder named sync_ plus the controller's
 * name under the app's files directory, on a new thread for each sync call. After the copy pass it
 * stores the current time and the manual flag in preferences of the same name, then reports
 * success to the callback on that worker thread. An IOException skips the time stamp and reports
 * failure instead.
 */
package sync;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Syncs the user's data files (the folder that the app's file helpers name) into this controller's sync folder (named by the controller) on a
 * worker thread, and keeps the time of the last sync.
 */
public final class SyncController {
    public final Context context;
    public SyncCallback callback;
    public final String name;

    public SyncController(Context context, SyncCallback callback, String name) {
        this.context = context;
        this.callback = callback;
        this.name = name;
    }

    /** Copies each data file that is newer than its synced copy (each one when forceUpload). */
    public void sync(boolean manual, boolean forceUpload) {
        new Thread(() -> {
            try {
                File source = new File(app.ui2.FileUtils.INSTANCE.getSubFolderPath(context, "user_data"));
                File target = new File(context.getFilesDir(), "sync_" + name);
                if (!target.exists()) {
                    target.mkdirs();
                }
                File[] files = source.listFiles();
                // listFiles gives null when the source folder is missing or unreadable; then
                // nothing is copied, but the sync still counts as a success and is time-stamped.
                if (files != null) {
                    for (File file : files) {
                        File copy = new File(target, file.getName());
                        // A missing copy has lastModified 0, so any source with a positive time is
                        // copied. For example, a source at 1700 ms against a copy at 1500 ms is
                        // copied again. Writing the copy moves its time to now, so an unchanged
                        // source is skipped next run.
                        if (file.isFile() && (forceUpload || file.lastModified() > copy.lastModified())) {
                            copyFile(file, copy);
                        }
                    }
                }
                SharedPreferences prefs = context.getSharedPreferences("sync_" + name, Context.MODE_PRIVATE);
                prefs.edit().putLong("last_sync_time", System.currentTimeMillis()).putBoolean("last_sync_manual", manual).apply();
                // The field is read once into a local, so a callback cleared by another thread
                // between the check and the call is never called as null.
                SyncCallback current = callback;
                if (current != null) {
                    current.onSyncSuccess();
                }
            } catch (IOException e) {
                SyncCallback current = callback;
                if (current != null) {
                    current.onSyncFailed(String.valueOf(e.getMessage()));
                }
            }
        }, "sync-" + name).start();
    }

    private static void copyFile(File from, File to) throws IOException {
        // Both streams close even when a read or write fails, and FileOutputStream truncates the
        // target, so an old copy is replaced rather than appended to.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }
}
