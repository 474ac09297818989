package app.events

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports an event of a page (e.g. the medal page was closed). */
object ActivityEvents {
    fun send(context: Context, event: String) {
        AnalyticsLogger.logEvent(context, event)
    }
}
