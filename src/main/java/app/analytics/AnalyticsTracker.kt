package app.analytics

import android.content.Context

/** Events of the daily food-AI card. */
object AnalyticsTracker {
    enum class Event {
        SHOW,
        CLICK,
        UNIT_PICKER_OPENED
    }

    /** Events of the other daily cards. */
    enum class AnalyticsEvent {
        DAILY_CARD_CLICK
    }

    @JvmStatic
    fun track(context: Context, event: AnalyticsEvent) {
        EventLogger.log(context, event.name.lowercase())
    }

    @JvmStatic
    fun track(context: Context, event: Event) {
        EventLogger.log(context, "daily_food_ai_" + event.name.lowercase())
    }
}
