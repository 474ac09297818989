package analytics

import android.app.Activity
import android.content.Context
import app.analytics.AnalyticsLogger

/** The guide's step funnel: one "guide_step" event per page and action, to see where users leave. */
object GuideStepLogger {

    private fun step(context: Context, action: String) =
        AnalyticsLogger.logEvent(context, "guide_step", context.javaClass.simpleName + "_" + action, true)

    @JvmStatic
    fun logShow(context: Context) = step(context, "show")

    @JvmStatic
    fun logNext(context: Context) = step(context, "next")

    @JvmStatic
    fun logContinue(context: Context) = step(context, "continue")

    @JvmStatic
    fun logBack(context: Context) = step(context, "back")

    /** The page left forward (skip or next): the same step as [logNext]. */
    @JvmStatic
    fun log(activity: Activity) = logNext(activity)

    /** The page is left forward (its result saved): the same as [logNext]. */
    @JvmStatic
    fun onExit(activity: Activity) = logNext(activity)

    /** The page is left for its chart page: the same as [logNext]. */
    @JvmStatic
    fun onEnter(activity: Activity) = logNext(activity)
}
