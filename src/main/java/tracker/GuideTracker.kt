package tracker

import android.content.Context
import app.analytics.AnalyticsLogger

/** Events of the numbered guide pages: what the user did on page [step] ("guide_page" event, "6_next"). */
object GuideTracker {
    private fun log(context: Context, step: Int, action: String) =
        AnalyticsLogger.logEvent(context, "guide_page", "${step}_$action", true)

    @JvmStatic
    fun logShow(context: Context, step: Int) = log(context, step, "show")

    @JvmStatic
    fun logNext(context: Context, step: Int) = log(context, step, "next")

    @JvmStatic
    fun logSkip(context: Context, step: Int) = log(context, step, "skip")

    @JvmStatic
    fun logBack(context: Context, step: Int) = log(context, step, "back")
}
