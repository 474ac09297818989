package manager

import android.content.Context
import model.SyncEvent

/**
 * Gap of the first commit, written from its caller (app.fasting.handlers.CreateFastRecordAction):
 * a kind of the user's data changed on the device, so the backup's sync of the records runs
 * (app.backup.SyncManager.startSync).
 */
object SyncManager {
    @JvmStatic
    fun notifyChanged(context: Context, type: SyncEvent.Type) {
        app.backup.SyncManager.getInstance(context).startSync(context)
    }
}
