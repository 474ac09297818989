package p3

import android.content.Context
import app.backup.SyncManager

/** Brings the backed-up records into the device's stores once the user signed in on the intro page. */
class SyncRepository private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    /** Merges every backed-up record file into the local data, then notes the load time. */
    suspend fun restore() {
        val manager = SyncManager.getInstance(appContext)
        manager.syncFastingRecords(appContext)
        manager.syncWeightRecords(appContext)
        manager.syncMealRecords(appContext)
        manager.syncPlanProgress(appContext)
        manager.syncFoodLog(appContext)
        manager.syncReminders(appContext)
        manager.recordLoadTime(appContext)
    }

    companion object {
        @Volatile
        private var instance: SyncRepository? = null

        fun getInstance(context: Context): SyncRepository = instance ?: synchronized(this) {
            instance ?: SyncRepository(context).also { instance = it }
        }
    }
}
