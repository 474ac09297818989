// Stand-in for Firebase Storage's com.google.firebase.storage.FileDownloadTask (not served by any
// registry): only the members the app calls.
package com.google.firebase.storage;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    FileDownloadTask(Exception exception) {
        super(exception);
    }

    public static class TaskSnapshot {
    }
}
