package analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports the events of the plan pages; [toFirebase] also sends them on. */
object FastsEventTracker {
    @JvmStatic
    fun track(context: Context, event: String, toFirebase: Boolean) {
        AnalyticsLogger.logEvent(context, "fasts_event", event, toFirebase)
    }
}
