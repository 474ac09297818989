package tracking

import android.content.Context
import app.analytics.AnalyticsLogger

/** Analytics reports of the processing pages, logged under "processing_iap"; [content] names the event. */
object IapEventLogger {
    @JvmStatic
    fun log(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "processing_iap", "log:" + content, true)
    }

}
