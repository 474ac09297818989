package analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Event logging for one screen's context, through the app's AnalyticsLogger. */
class Analytics private constructor(val context: Context) {

    fun logEvent(event: String, toFirebase: Boolean) {
        AnalyticsLogger.logEvent(context, event, "", toFirebase)
    }

    /** Logs [event] with [content], also to Firebase. */
    fun logEvent(event: String, content: String) {
        AnalyticsLogger.logEvent(context, event, content, true)
    }

    class Provider {
        fun get(context: Context): Analytics = Analytics(context)
    }

    companion object {
        @JvmField
        val provider = Provider()

        @JvmStatic
        fun getInstance(context: Context): Analytics = Analytics(context)

        /** Logs [event] (to the app's logger and the analytics backend). */
        fun logEvent(context: Context, event: String) =
            app.analytics.AnalyticsLogger.logEvent(context, event, "", true)

        /** The companion, under the name the gender page uses. */
        @JvmField
        val INSTANCE = this

        /** Guide analytics: the event guide_show of the page [page]. */
        fun logShowEvent(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_show", page, true)

        /** Guide analytics: the event guide_show_step of the page [page]. */
        fun logShowEventDetail(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_show_step", page, true)

        /** Guide analytics: the event guide_next of the page [page]. */
        fun logNextEvent(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_next", page, true)

        /** Guide analytics: the event guide_next_step of the page [page]. */
        fun logNextEventDetail(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_next_step", page, true)

        /** Guide analytics: the event guide_skip of the page [page]. */
        fun logSkipEvent(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_skip", page, true)

        /** Guide analytics: the event guide_skip_step of the page [page]. */
        fun logSkipEventDetail(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_skip_step", page, true)

        /** Guide analytics: the event guide_back of the page [page]. */
        fun logBackEvent(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_back", page, true)

        /** Guide analytics: the event guide_back_step of the page [page]. */
        fun logBackEventDetail(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_back_step", page, true)

        /** Readies analytics for the guide's user properties. */
        fun setup(context: android.content.Context) {
            app.analytics.AnalyticsLogger.init(context)
        }

        /** Sets the user property [key] to the gender the user gave. */
        @JvmStatic
        fun setGender(context: android.content.Context, key: String, gender: String) {
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).setUserProperty(key, gender)
        }

        /** Guide analytics: the event guide_show of the page [page]. */
        fun logGuideShow(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_show", page, true)

        /** Guide analytics: the event guide_show_step of the page [page]. */
        fun logGuideShowStep(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_show_step", page, true)

        /** Guide analytics: the event guide_show_total of the page [page]. */
        fun logGuideShowTotal(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_show_total", page, true)

        /** Guide analytics: the event guide_next of the page [page]. */
        fun logGuideNext(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_next", page, true)

        /** Guide analytics: the event guide_next_step of the page [page]. */
        fun logGuideNextStep(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_next_step", page, true)

        /** Guide analytics: the event guide_skip of the page [page]. */
        fun logGuideSkip(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_skip", page, true)

        /** Guide analytics: the event guide_skip_step of the page [page]. */
        fun logGuideSkipStep(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_skip_step", page, true)

        /** Guide analytics: the event guide_back of the page [page]. */
        fun logGuideBack(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_back", page, true)

        /** Guide analytics: the event guide_back_step of the page [page]. */
        fun logGuideBackStep(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_back_step", page, true)
    }

    /** Guide analytics of the X guide's commitment page: its show and close events. */
    object Tracker {
        @JvmStatic
        fun trackScreen(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_show", page, true)

        @JvmStatic
        fun trackPage(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_show_step", page, true)

        @JvmStatic
        fun trackEvent(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_back", page, true)

        @JvmStatic
        fun trackAction(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_back_step", page, true)
    }

    /** The guide events as static calls, under the names some guide pages use. */
    object AnalyticsEvents {
        @JvmStatic
        fun logDisplayShow(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_show", page, true)

        @JvmStatic
        fun logDisplayShowDetail(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_show_step", page, true)

        @JvmStatic
        fun logDisplayNext(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_next", page, true)

        @JvmStatic
        fun logDisplayTopNext(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_skip", page, true)

        @JvmStatic
        fun logDisplayBack(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_back", page, true)

        @JvmStatic
        fun logPageShow(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_show", page, true)

        @JvmStatic
        fun logPageShowFlow(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_show_step", page, true)

        @JvmStatic
        fun logNextClick(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_next", page, true)

        @JvmStatic
        fun logNextClickFlow(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_next_step", page, true)

        @JvmStatic
        fun logSkipClick(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_skip", page, true)

        @JvmStatic
        fun logSkipClickFlow(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_skip_step", page, true)

        @JvmStatic
        fun logBackClick(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_back", page, true)

        @JvmStatic
        fun logBackClickFlow(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_back_step", page, true)

        @JvmStatic
        fun logYearShow(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_show", page, true)

        @JvmStatic
        fun logYearShowDetail(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_show_step", page, true)

        @JvmStatic
        fun logYearNext(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_next", page, true)

        @JvmStatic
        fun logYearNextDetail(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_next_step", page, true)

        @JvmStatic
        fun logYearTopNext(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_skip", page, true)

        @JvmStatic
        fun logYearTopNextDetail(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_skip_step", page, true)

        @JvmStatic
        fun logYearBack(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_back", page, true)

        @JvmStatic
        fun logYearBackDetail(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_back_step", page, true)

        @JvmStatic
        fun logPageEvent(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_show", page, true)

        @JvmStatic
        fun logPageAction(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_show_step", page, true)

        @JvmStatic
        fun logNextEvent(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_next", page, true)

        @JvmStatic
        fun logNextAction(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_next_step", page, true)

        @JvmStatic
        fun logSkipEvent(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_skip", page, true)

        @JvmStatic
        fun logSkipAction(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_skip_step", page, true)

        @JvmStatic
        fun logBackEvent(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_back", page, true)

        @JvmStatic
        fun logBackAction(context: android.content.Context, page: String) =
            app.analytics.AnalyticsLogger.logEvent(context, "guide_back_step", page, true)
    }
}
