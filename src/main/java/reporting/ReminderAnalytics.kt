package reporting

import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticsLogger
import app.repository.AppPreferences2

/** Reports reminder events; parameters of an event that could not be sent yet wait in [pendingParams]. */
object ReminderAnalytics {
    /** Parameters kept for the next report. */
    @JvmStatic
    var pendingParams: Bundle? = null

    /** Reminder events are reported for users who started on version 93 or later. */
    @JvmStatic
    fun isEnabled(context: Context): Boolean = AppPreferences2.getInstance(context).isVersionAtLeast93

    @JvmStatic
    fun report(context: Context, event: String, params: Bundle?) {
        if (params == null) {
            AnalyticsLogger.logEvent(context, "reminder", event, true)
        } else {
            AnalyticsLogger.logEventBundle(context, params, event)
            if (params === pendingParams) pendingParams = null
        }
    }
}
