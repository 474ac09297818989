package app.analytics

import android.content.Context
import j3.BottomTabType

/** Follows which bottom tab is shown and logs each change with the time spent on the tab before. */
class TabTypeTracker private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    /** The tab shown last, null before the first. */
    var lastType: BottomTabType? = null

    private var shownAt = 0L

    fun onTypeChanged(type: BottomTabType) {
        val now = System.currentTimeMillis()
        val before = lastType
        if (before != null) {
            AnalyticsLogger.logEvent(appContext, "tab_stay", before.name.lowercase() + "_" + (now - shownAt) / 1000L, false)
        }
        lastType = type
        shownAt = now
    }

    companion object {
        private var instance: TabTypeTracker? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TabTypeTracker {
            return instance ?: TabTypeTracker(context).also { instance = it }
        }
    }
}
