package data

import android.content.Context
import app.ui2.PreferenceStore2

/** The day's records (water, meals) that start afresh each day; [lastUpdateTime] is when they were last renewed. */
class DailyRecordManager private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    /** When the daily records were last renewed (0: never). */
    @JvmField
    var lastUpdateTime: Long = PreferenceStore2.getInstance(appContext).getLong(KEY_LAST_UPDATE, 0L)

    /** Renews the daily records (when [force] or on a new day) and then runs [done]. */
    fun refresh(context: Context, force: Boolean, done: () -> Unit) {
        val now = System.currentTimeMillis()
        if (!force && app.ui2.DateHelpers.DateHelper.isSameDay(lastUpdateTime, now)) return
        lastUpdateTime = now
        PreferenceStore2.getInstance(context).putLong(now, KEY_LAST_UPDATE)
        done()
    }

    companion object {
        private const val KEY_LAST_UPDATE = "pl_drm_lut"

        @Volatile
        private var instance: DailyRecordManager? = null

        fun getInstance(context: Context): DailyRecordManager = instance ?: synchronized(this) {
            instance ?: DailyRecordManager(context).also { instance = it }
        }
    }
}
