package analytics

import android.app.Activity
import android.content.Context
import app.analytics.AnalyticsLogger

/** Analytics events of the onboarding guide pages: each names the page and what the user did there. */
object GuideEventLogger {

    private fun page(context: Context): String = context.javaClass.simpleName

    @JvmStatic
    fun logShow(context: Context) = AnalyticsLogger.logEvent(context, "guide_show", page(context), true)

    @JvmStatic
    fun logNext(context: Context) = AnalyticsLogger.logEvent(context, "guide_next", page(context), true)

    @JvmStatic
    fun logContinue(context: Context) = AnalyticsLogger.logEvent(context, "guide_continue", page(context), true)

    @JvmStatic
    fun logBack(context: Context) = AnalyticsLogger.logEvent(context, "guide_back", page(context), true)

    /** The page left forward (skip or next): the same event as [logNext]. */
    @JvmStatic
    fun log(activity: Activity) = logNext(activity)

    /** An event of a guide shown over a page (e.g. the meal guide closed when its tab is left). */
    @JvmStatic
    fun log(context: Context, event: String) = AnalyticsLogger.logEvent(context, "guide_event", event, true)

    /** An answer the user gave on the page, as [key] = [value]. */
    @JvmStatic
    fun logValue(context: Context, key: String, value: String) =
        AnalyticsLogger.logEvent(context, key, value, true)

    /** The page is left forward (its result saved): the same as [logNext]. */
    @JvmStatic
    fun onExit(activity: Activity) = logNext(activity)

    /** The page is left for its chart page: the same as [logNext]. */
    @JvmStatic
    fun onEnter(activity: Activity) = logNext(activity)
}
