// Stand-in for Firebase Storage's com.google.firebase.storage.UploadTask (not served by any registry):
// only the members the app calls.
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(Exception exception) {
        super(exception);
    }

    public static class TaskSnapshot {
    }
}
