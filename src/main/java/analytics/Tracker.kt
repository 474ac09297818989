package analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports events and clicks of the fasting pages. */
object Tracker {
    @JvmStatic
    fun logEvent(context: Context, event: String) {
        AnalyticsLogger.logEvent(context, event, "", true)
    }

    @JvmStatic
    fun logClick(context: Context, event: String) {
        AnalyticsLogger.logEvent(context, "click", event, true)
    }
}
