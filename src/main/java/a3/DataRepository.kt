package a3

import android.content.Context
import app.events.DataSyncedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/** The user's data as the screens show it; [reload] refreshes it after a restore from the cloud. */
class DataRepository private constructor(private val context: Context) {

    /** Tells the screens (off the main thread) that the stored data changed, so they read it anew. */
    suspend fun reload() = withContext(Dispatchers.IO) {
        EventBus.getDefault().post(DataSyncedEvent())
    }

    /** The same as [reload], under the name the X guide's commitment page calls. */
    suspend fun refresh() = reload()

    companion object {
        /** The companion, under the name the X guide's commitment page uses. */
        @JvmField
        val holder = this

        fun get(context: Context): DataRepository = getInstance(context)

        @Volatile
        private var instance: DataRepository? = null

        fun getInstance(context: Context): DataRepository =
            instance ?: synchronized(this) {
                instance ?: DataRepository(context.applicationContext).also { instance = it }
            }
    }
}
