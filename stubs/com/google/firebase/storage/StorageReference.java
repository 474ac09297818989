// Stand-in for Firebase Storage's com.google.firebase.storage.StorageReference (not served by any
// registry): only the members the app calls. Transfers fail at once: there is no storage service.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import android.net.Uri;

import java.io.File;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path + "/" + pathString);
    }

    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(new StorageException("Firebase Storage is not available: " + path));
    }

    /** The file's download address; fails at once: there is no storage service. */
    public Task<Uri> getDownloadUrl() {
        return Tasks.forException(new StorageException("Firebase Storage is not available: " + path));
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(new StorageException("Firebase Storage is not available: " + path));
    }
}
