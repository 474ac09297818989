package analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Event logging for one screen's context, through the app's AnalyticsLogger. */
class Analytics private constructor(val context: Context) {

    fun logEvent(event: String, toFirebase: Boolean) {
        AnalyticsLogger.logEvent(context, event, "", toFirebase)
    }

    class Provider {
        fun get(context: Context): Analytics = Analytics(context)
    }

    companion object {
        @JvmField
        val provider = Provider()
    }
}
