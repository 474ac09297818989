package backup

import android.app.backup.BackupManager
import android.content.Context

/**
 * Gap of the first commit, written from its caller (app.fasting.handlers.CreateFastRecordAction):
 * tells the system's backup that the app's data changed, so that the next backup takes it.
 */
object BackupHelper {
    @JvmStatic
    fun onDataChanged(context: Context) {
        BackupManager(context).dataChanged()
    }
}
