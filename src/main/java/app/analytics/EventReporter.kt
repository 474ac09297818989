package app.analytics

import android.content.Context

/** Reports which contents (tips) the user got past. */
object EventReporter {
    const val TAG = "EventReporter"

    @JvmStatic
    fun trackPassingRate(context: Context, content: String) {
        AnalyticsLogger.logEvent(context, "passing_rate", content, true)
    }
}
