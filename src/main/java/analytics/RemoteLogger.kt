package analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports with their own event key; [prepare] readies the logger for the page's context. */
object RemoteLogger {
    @JvmStatic
    fun prepare(context: Context) {
        AnalyticsLogger.logEvent(context, "remote_logger", "prepare", false)
    }

    @JvmStatic
    fun log(context: Context, key: String, content: String, toFirebase: Boolean) {
        AnalyticsLogger.logEvent(context, key, content, toFirebase)
    }
}
