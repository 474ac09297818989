/*
 * Sends every report as a "processing_page" event whose value is the method name, a colon and the
 * content; for example, logFunnel(ctx, "start") sends "logFunnel:start". Each call passes the true
 * flag.
 */
package analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Analytics reports of the processing pages, logged under "processing_page"; [content] names the event. */
object PageLogger {
    @JvmStatic
    fun logShow(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "processing_page", "logShow:" + content, true)
    }

    /**
     * Nothing here keeps this to one send; each call logs again.
     */
    @JvmStatic
    fun logShowOnce(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "processing_page", "logShowOnce:" + content, true)
    }

    @JvmStatic
    fun logFunnel(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "processing_page", "logFunnel:" + content, true)
    }

    @JvmStatic
    fun logPage(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "processing_page", "logPage:" + content, true)
    }

}
