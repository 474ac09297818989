package analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Signal events of the main discount offer. Gap of the first commit, written from its caller (ChristmasDiscountDialogActivity). */
object SignalTracker {
    @JvmStatic
    fun sendEvent(context: Context, event: String) {
        AnalyticsLogger.logEvent(context, "signal_event", event, true)
    }

    @JvmStatic
    fun sendSignal(context: Context, event: String) {
        AnalyticsLogger.logEvent(context, "signal", event, true)
    }
}
