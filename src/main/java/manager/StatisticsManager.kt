package manager

import android.content.Context
import app.repository.MedalManager

/**
 * Gap of the first commit, written from its caller (app.fasting.handlers.CreateFastRecordAction):
 * brings the fasting statistics up to date with the records (the longest fast, which the medal
 * pages read from MedalManager).
 */
class StatisticsManager private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    fun update(context: Context) {
        MedalManager.getInstance(appContext).loadCachedResult()
    }

    companion object {
        @Volatile
        private var instance: StatisticsManager? = null

        @JvmStatic
        fun getInstance(context: Context): StatisticsManager = instance ?: synchronized(this) {
            instance ?: StatisticsManager(context).also { instance = it }
        }
    }
}
