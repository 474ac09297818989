/*
 * Logs a click as an event named by the caller, with empty content.
 */
package app.analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports a click. */
object ClickTracker {
    @JvmStatic
    fun track(context: Context, event: String) {
        AnalyticsLogger.logEvent(context, event, "", true)
    }
}
