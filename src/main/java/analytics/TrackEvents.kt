/*
 * Sends every report as a "processing_track" event with the true flag. The five string methods put
 * their own name and a colon before the content; for example, logBannerShow(ctx, "home") sends
 * "logBannerShow:home".
 */
package analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Analytics reports of the processing pages, logged under "processing_track"; [content] names the event. */
object TrackEvents {
    @JvmStatic
    fun logPageView(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "processing_track", "logPageView:" + content, true)
    }

    @JvmStatic
    fun logBannerShow(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "processing_track", "logBannerShow:" + content, true)
    }

    @JvmStatic
    fun logBannerEntry(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "processing_track", "logBannerEntry:" + content, true)
    }

    @JvmStatic
    fun logBannerImpression(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "processing_track", "logBannerImpression:" + content, true)
    }

    @JvmStatic
    fun logBannerEvent(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "processing_track", "logBannerEvent:" + content, true)
    }

    /** The widget card was shown on page [page]. */
    @JvmStatic
    fun logWidgetCardShow(context: Context, page: Int) {
        // Unlike the others, this value uses a fixed snake-case label and the page number; for
        // example, page 2 gives "widget_card_show:2".
        AnalyticsLogger.logEvent(context, "processing_track", "widget_card_show:$page", true)
    }
}
