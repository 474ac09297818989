// Stand-in for Firebase Storage's com.google.firebase.storage.StorageReference (not served by any
// registry): only the members the app calls. A path in the stand-in's bucket folder: an upload
// copies the file into it, a download copies it back out; each transfer is over when it returns.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                if (joined.length() > 0) {
                    joined.append('/');
                }
                joined.append(segment);
            }
        }
        return new StorageReference(joined.toString());
    }

    /** The bucket's file at this path. */
    File storedFile() {
        return new File(FirebaseStorage.bucketFolder(), path);
    }

    /** Copies the stored file into {@code destinationFile}. */
    public FileDownloadTask getFile(File destinationFile) {
        File stored = storedFile();
        if (path.isEmpty() || !stored.isFile()) {
            return new FileDownloadTask(null, notFound());
        }
        try {
            copy(stored, destinationFile);
            return new FileDownloadTask(new FileDownloadTask.TaskSnapshot(stored.length()), null);
        } catch (IOException e) {
            return new FileDownloadTask(null, new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage(), e));
        }
    }

    /** The stored file's address (a file: address in the bucket folder). */
    public Task<Uri> getDownloadUrl() {
        File stored = storedFile();
        if (path.isEmpty() || !stored.isFile()) {
            return Tasks.forException(notFound());
        }
        return Tasks.forResult(Uri.fromFile(stored));
    }

    /** Keeps a copy of the local file that {@code uri} names at this path. */
    public UploadTask putFile(Uri uri) {
        if (path.isEmpty()) {
            return new UploadTask(null, new StorageException(StorageException.ERROR_UNKNOWN, "no path to upload to", null));
        }
        try {
            File source = new File(uri.getPath());
            copy(source, storedFile());
            return new UploadTask(new UploadTask.TaskSnapshot(source.length()), null);
        } catch (IOException | RuntimeException e) {
            return new UploadTask(null, new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage(), e));
        }
    }

    private StorageException notFound() {
        return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location: " + getPath(), null);
    }

    private static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("can't make " + parent);
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }
}
