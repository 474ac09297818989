/*
 * Decides what a failed backup transfer does. It first stops the task's timeout. A
 * StorageException with code -13020 while retry is allowed refreshes the current user's ID token
 * and retries through AuthRetryListener. Code -13010 only dismisses the view, and any other error
 * is shown as a message.
 */
package app.ui3

import app.text.Strings
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.StorageException
import com.google.firebase.storage.StorageReference
import java.io.File

class UploadFailureListener(val backupTask: BackupUploadTask, val allowAuthRetry: Boolean,
                            val storageRef: StorageReference, val localFile: File): OnFailureListener {

    @Override
    override fun onFailure(exception: Exception) {
        backupTask.timeout.cancelTimer()
        val view = backupTask.listenerRef.get()

        if (exception is StorageException) {
            val firebaseException = exception

            // allowAuthRetry is false on a retry, so this branch runs at most once per transfer
            // chain.
            if (firebaseException.errorCode == -13020 && allowAuthRetry) {
                try {
                    val user = FirebaseAuth.getInstance().currentUser
                    // Without a signed-in user there is no token to refresh, so the failure is
                    // reported and no retry follows.
                    if (user == null) {
                        val messageView = backupTask.listenerRef.get()

                        if (messageView != null)
                            messageView.showMessage(Strings.join("", ""))
                        return
                    }
                    // refresh the access token, then retry
                    val task = user.getIdToken(true)
                    task.addOnCompleteListener(AuthRetryListener(backupTask, storageRef, localFile))
                } catch (e: Exception) {
                    e.printStackTrace()
                    val messageView = backupTask.listenerRef.get()

                    if (messageView != null)
                        messageView.showMessage(Strings.join("", "") + e.message)
                    return
                }

            } else if (exception.errorCode == -13010) {
                if (view != null)
                    view.dismiss()
            } else {
                if (view != null)
                    view.showMessage(Strings.join("", "") + exception)
            }
        } else {
            if (view != null)
                view.showMessage(Strings.join("", "") + exception)
        }
    }

}
