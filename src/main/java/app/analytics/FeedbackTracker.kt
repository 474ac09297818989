package app.analytics

import android.content.Context

/**
 * Reports taps on a food's star on the food details page. Gap of the first commit, written from its caller
 * (`app/click/handlers/SettingActionHandler` kind 3, which reports each tap that its click limiter lets through).
 */
class FeedbackTracker private constructor(private val context: Context) {

    fun onToggleClicked() {
        AnalyticsLogger.logEvent(context, "food_details", "star_click", true)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): FeedbackTracker = FeedbackTracker(context.applicationContext)
    }
}
