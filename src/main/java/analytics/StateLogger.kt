package analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Analytics reports of the processing pages, logged under "processing_state"; [content] names the event. */
object StateLogger {
    @JvmStatic
    fun log(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "processing_state", "log:" + content, true)
    }

}
