package analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Analytics reports of the processing pages, logged under "processing_status"; [content] names the event. */
object StatusEvents {
    @JvmStatic
    fun log(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "processing_status", "log:" + content, true)
    }

}
