/*
 * Handles the end of a forced token refresh started by UploadFailureListener: success calls
 * uploadFile again with retry off, so a chain refreshes at most once, and failure shows the
 * exception on the view if it still exists.
 */
package app.ui3

import app.text.Strings
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageReference
import java.io.File

class AuthRetryListener<T>(val backupTask: BackupUploadTask,val storageRef:
StorageReference, val localFile: File) : OnCompleteListener<T> {

    @Override
    override fun onComplete(task: Task<T>) {
        val success = task.isSuccessful
        if (success) {
            // retry with the refreshed authentication
            backupTask.uploadFile(storageRef, localFile, false)//only retry once
            return
        }
        val messageView = backupTask.listenerRef.get()
        if (messageView != null)
            messageView.showMessage(Strings.join("", "") + task.exception)
    }

}
