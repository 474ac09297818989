/*
 * On a failed backup task, logs a Strings.decode prefix plus the exception's message, then calls
 * controller.onBackupFailed().
 */
package app.backup

import app.analytics.Logger
import app.text.Strings
import backup.BackupController
import com.google.android.gms.tasks.OnFailureListener

class BackupTaskFailureListener(private val controller: BackupController) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger.log(Strings.decode("", "") + exception.message)
        controller.onBackupFailed()
    }
}
