/*
 * restore tells the callback that it started, downloads the account's archive from the backup
 * folder of cloud storage into a cache file, and, in the download's completion listener, unpacks
 * it into the user data folder. The cache file is deleted after either outcome. The callback field
 * is read again at completion, so a callback replaced or cleared meanwhile decides who hears the
 * result. A failed download, an I/O error or an entry that escapes the folder each end in
 * onRestoreFailed.
 */
package backup;

import android.content.Context;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.backup.BackupConstants;
import app.ui2.FileUtils;
import tasks.MonitorTask;

/**
 * Restores an account's backup: downloads its archive from cloud storage and unpacks it into the
 * user's data folder, telling its callback how it went.
 */
public final class RestoreController {
    public final Context context;
    public RestoreCallback callback;
    public MonitorTask monitorTask;

    public RestoreController(Context context, RestoreCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void restore(String accountId) {
        RestoreCallback current = callback;
        if (current != null) {
            current.onRestoreStarted();
        }
        File archive = new File(context.getCacheDir(), "restore.zip");
        FileDownloadTask download = FirebaseStorage.getInstance().getReference()
                .child(BackupConstants.folder).child(accountId).getFile(archive);
        download.addOnCompleteListener(task -> {
            // With &&, a failed download skips unpacking entirely.
            boolean restored = task.isSuccessful() && unpack(archive, new File(FileUtils.INSTANCE.getSubFolderPath(context, "user_data")));
            archive.delete();
            RestoreCallback done = callback;
            if (done != null) {
                if (restored) {
                    done.onRestoreSuccess(true);
                } else {
                    done.onRestoreFailed();
                }
            }
        });
    }

    /** Unpacks the archive's files into {@code folder}; an entry that would land outside it fails the restore. */
    private static boolean unpack(File archive, File folder) {
        try (ZipInputStream zip = new ZipInputStream(new java.io.FileInputStream(archive))) {
            // The trailing separator makes the prefix check exact: with folder /d/user_data, an
            // entry resolving to /d/user_data2/f does not start with /d/user_data/.
            String root = folder.getCanonicalPath() + File.separator;
            folder.mkdirs();
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(folder, entry.getName());
                // Names like ../f resolve outside the folder and end the restore; files already
                // written stay.
                if (!target.getCanonicalPath().startsWith(root)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    continue;
                }
                // Archives may omit directory entries, so each file's parent folders are created
                // here.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int count;
                    // read returns only the current entry's bytes, then -1 at its end.
                    while ((count = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
