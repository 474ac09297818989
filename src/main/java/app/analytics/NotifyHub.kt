package app.analytics

import android.content.Context
import app.premium.ui.CloudRecipeTab

/** Events of the premium pages about free users: which source opened the page. */
object NotifyHub {
    /** The hub itself: it keeps no state of its own per context. */
    @JvmStatic
    fun getInstance(context: Context): NotifyHub = this

    /** Marks the premium offer's countdown as stopped (the details dialog is opening over it). */
    fun stopCountDown() {
        countDownStopped = true
    }

    @JvmField
    var countDownStopped = false

    /** A tap on a list's quick-plan row of [activity]: logged under the page's name. */
    @JvmStatic
    fun trackClick(activity: android.app.Activity) {
        AnalyticsLogger.logEvent(activity, "quick_plan_click", activity.javaClass.simpleName, false)
    }

    val helper: NotifyHelper
        get() = NotifyHelper

    /** The onboarding's premium page [activity] was left for the app: logged under the page's name. */
    @JvmStatic
    fun notifyGuideForActivity(activity: android.app.Activity) {
        AnalyticsLogger.logEvent(activity, "guide_iap_next", activity.javaClass.simpleName, false)
    }

    object NotifyHelper {
        /** The event name of a source ("" for none). */
        operator fun invoke(source: CloudRecipeTab): String =
            if (source == CloudRecipeTab.NONE) "" else source.name.lowercase()

        fun notifyFreeUser(context: Context, event: String, content: String, toFirebase: Boolean) {
            AnalyticsLogger.logEvent(context, event, content, toFirebase)
        }

        /** The onboarding insight banner of the processing page was seen. */
        fun notifyOnboarding(context: Context) {
            AnalyticsLogger.logEvent(context, "processing_insight_banner_show", "", false)
        }

        /** The welcome of the quick plan was shown on the main page [activity]. */
        @JvmStatic
        fun notifyWelcome(activity: android.app.Activity) {
            AnalyticsLogger.logEvent(activity, "quick_plan_welcome", activity.javaClass.simpleName, false)
        }

        /** An onboarding page [activity] was shown. */
        fun notifyGuideShown(activity: android.app.Activity) {
            AnalyticsLogger.logEvent(activity, "guide_page_show", activity.javaClass.simpleName, false)
        }

        /** The onboarding page [activity] was left backwards (system back or its back button). */
        fun notifyGuideForPlatformActivity(activity: android.app.Activity) {
            AnalyticsLogger.logEvent(activity, "guide_page_back", activity.javaClass.simpleName, false)
        }

        /** The onboarding page [activity] was skipped. */
        fun notifyGuideForScreen(activity: android.app.Activity) {
            AnalyticsLogger.logEvent(activity, "guide_page_skip", activity.javaClass.simpleName, false)
        }

        /** The onboarding page [activity] was left forwards to the next page. */
        fun notifyGuideForActivity(activity: android.app.Activity) {
            AnalyticsLogger.logEvent(activity, "guide_page_next", activity.javaClass.simpleName, false)
        }

        /** Logs the event [event] with no content (the share card's shared meal). */
        fun notifyPlain(context: Context, event: String) {
            AnalyticsLogger.logEvent(context, event)
        }

        fun notifyFreeTracked(context: Context, event: String, content: String, toFirebase: Boolean) {
            AnalyticsLogger.logEvent(context, event, content, toFirebase)
        }
    }
}
