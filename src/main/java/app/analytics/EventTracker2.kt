package app.analytics

import android.content.Context

/** Sends the app's core events (retention, funnels) to the analytics log. */
object EventTracker2 {
    @JvmStatic
    fun trackCoreEvent(context: Context, eventName: String) {
        AnalyticsLogger.logEvent(context, "core", eventName, true)
    }

    @JvmStatic
    fun log(context: Context, eventName: String) {
        trackCoreEvent(context, eventName)
    }

    /** [trackCoreEvent], under the name the Me tab's premium card calls. */
    @JvmStatic
    fun track(context: Context, eventName: String) = trackCoreEvent(context, eventName)

    /** The core events that callers report by kind. */
    enum class Kind {
        PURCHASE_CLICK
    }

    /** Reports [kind] as a core event (its name in lower case). */
    @JvmStatic
    fun report(context: Context, kind: Kind) {
        trackCoreEvent(context, kind.name.lowercase())
    }

    /** Shows a short message to the user (a purchase's error). */
    object Notifier {
        /** A notification switch of the settings turned on ([switchId]: "1-7"): AnalyticsLogger2.EventLogger.trackOpen, as AppPreferences2's switch "3" logs it. */
        @JvmStatic
        fun trackOpen(context: Context, switchId: String) = AnalyticsLogger2.EventLogger.trackOpen(context, switchId)

        /** The same switch turned off (AnalyticsLogger2.EventLogger.trackCloseEvent). */
        @JvmStatic
        fun trackCloseEvent(context: Context, switchId: String) = AnalyticsLogger2.EventLogger.trackCloseEvent(context, switchId)

        /** A page action of the food pages (AnalyticsLogger2.EventLogger.logEvent). */
        @JvmStatic
        fun logEvent(context: Context, eventName: String) = AnalyticsLogger2.EventLogger.logEvent(context, eventName)

        @JvmStatic
        fun showMessage(context: Context, message: String) {
            android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    /** The same sending, for callers that hold a dispatcher. */
    @JvmField
    val dispatcher = Dispatcher()

    class Dispatcher {
        fun sendEvent(context: Context, eventName: String) {
            trackCoreEvent(context, eventName)
        }
    }
}
