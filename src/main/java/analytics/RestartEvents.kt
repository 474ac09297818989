package analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports that the timer was restarted, and from where. */
object RestartEvents {
    enum class Source {
        PROCESSING
    }

    @JvmStatic
    fun log(context: Context, source: Source) {
        AnalyticsLogger.logEvent(context, "timer_restart", source.name.lowercase(), true)
    }
}
