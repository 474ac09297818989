/*
 * Sends processing-page analytics events, all under the "processing_funnel" category and forwarded
 * on (the last argument is true). Each method puts its own name and a colon before the content, so
 * the five kinds stay apart within one category.
 */
package tracking

import android.content.Context
import app.analytics.AnalyticsLogger

/** Analytics reports of the processing pages, logged under "processing_funnel"; [content] names the event. */
object FunnelLogger {
    @JvmStatic
    fun logFunnelStart(context: Context, content: String) {
        // For example, content "paywall" is logged as "logFunnelStart:paywall".
        AnalyticsLogger.logEvent(context, "processing_funnel", "logFunnelStart:" + content, true)
    }

    @JvmStatic
    fun logFunnelView(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "processing_funnel", "logFunnelView:" + content, true)
    }

    @JvmStatic
    fun logFunnelExposure(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "processing_funnel", "logFunnelExposure:" + content, true)
    }

    @JvmStatic
    fun logFunnelFeature(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "processing_funnel", "logFunnelFeature:" + content, true)
    }

    @JvmStatic
    fun logScreenShow(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "processing_funnel", "logScreenShow:" + content, true)
    }

}
