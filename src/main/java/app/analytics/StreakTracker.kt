package app.analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports the events of the streak pages; [toFirebase] also sends them on. */
object StreakTracker {
    @JvmStatic
    fun track(context: Context, event: String, toFirebase: Boolean) {
        AnalyticsLogger.logEvent(context, "streak", event, toFirebase)
    }
}
