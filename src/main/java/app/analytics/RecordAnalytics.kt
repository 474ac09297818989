package app.analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports the events of the record pages. */
object RecordAnalytics {
    @JvmStatic
    fun logEvent(context: Context, event: String) {
        AnalyticsLogger.logEvent(context, event, "", true)
    }
}
