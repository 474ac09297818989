/*
 * Deletes the ".part" files that ResourceDownloader writes before renaming them into place. It
 * looks only one folder level below the app's files directory, which is where packDir puts each
 * group's folder.
 */
package v6;

import android.content.Context;

import java.io.File;

/** Removes the parts of downloads that never finished. */
public final class CleanupTask implements Runnable {
    public final Context context;

    public CleanupTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // listFiles gives null for an unreadable or missing directory, so the task then does
        // nothing.
        File[] dirs = context.getFilesDir().listFiles();
        if (dirs == null) {
            return;
        }
        for (File dir : dirs) {
            File[] files = dir.isDirectory() ? dir.listFiles() : null;
            if (files == null) {
                continue;
            }
            for (File file : files) {
                if (file.getName().endsWith(".part")) {
                    file.delete();
                }
            }
        }
    }
}
