package sync

import android.content.Context

/** Asks for a cloud sync of the user's data when a page with synced content shows. */
object SyncHelper {
    @JvmStatic
    fun update(context: Context) {
        SyncScheduler.Companion.schedule(context)
    }
}
