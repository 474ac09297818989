package app.analytics

import android.content.Context

/** Reports app-level events (such as a launch) to the analytics log. */
object AppEventReporter {
    enum class EventType(val eventName: String) {
        APP_LAUNCH("app_launch"),
    }

    @JvmStatic
    fun send(context: Context, type: EventType) {
        AnalyticsLogger.logEvent(context, "app", type.eventName, true)
    }
}
