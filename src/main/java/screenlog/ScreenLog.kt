package screenlog

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports that the timeline screen was shown. */
object ScreenLog {
    @JvmStatic
    fun record(context: Context) {
        AnalyticsLogger.logEvent(context, "timeline_screen_show", "", true)
    }
}
