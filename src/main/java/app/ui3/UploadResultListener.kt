/*
 * Handles the end of the upload started by ZipBackupTask. Success switches the view to loading and
 * deletes the local user data. A StorageException with code -13040 only hides loading, and every
 * other failure shows the exception as an error.
 */
package app.ui3

import app.text.Strings
import app.ui2.FileUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageException
import android.content.Context

class UploadResultListener<T>(val zipTask: ZipBackupTask, val context: Context):
OnCompleteListener<T> {

    @Override
    override fun onComplete(task:Task<T>) {
        val viewRef = zipTask.listenerRef
        val success = task.isSuccessful
        if(success) {
            // delete user data after upload
            val viewRef = zipTask.listenerRef.get()
            if(viewRef != null)
                viewRef.showLoading()
            // Deletion happens only on this success branch, so a failed upload leaves the data in
            // place.
            FileUtils.deleteUserData(context)
            return
        }else if(task.exception is StorageException){
            val e = task.exception as StorageException
            if(e.errorCode == -13040){
                viewRef.get()?.hideLoading()
                return
            }
        }

        val messageView = zipTask.listenerRef.get()

        if (messageView != null)
            messageView.showError(Strings.join("", "") + task.exception)

    }

}
