package pagelog

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports that the timeline page was opened. */
object PageLog {
    @JvmStatic
    fun record(context: Context) {
        AnalyticsLogger.logEvent(context, "timeline_open", "", true)
    }
}
