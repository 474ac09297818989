package app.analytics

import android.content.Context

/**
 * Logs the events of the fasting and water pages. Gap of the first commit, written from its callers
 * (WaterLearnTabsFragment: logEvent(name, value, toRemote); value -1 means none).
 */
class FastingTracker private constructor(context: Context) {
    private val appContext = context.applicationContext

    fun logEvent(eventName: String, value: Int, toRemote: Boolean) {
        if (value < 0) {
            EventLogger.logEvent(appContext, eventName, toRemote)
        } else {
            EventLogger.logEvent(appContext, eventName, value.toString())
        }
    }

    companion object {
        @Volatile
        private var instance: FastingTracker? = null

        @JvmStatic
        fun getInstance(context: Context): FastingTracker =
            instance ?: synchronized(this) {
                instance ?: FastingTracker(context).also { instance = it }
            }
    }
}
