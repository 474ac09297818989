package eventlog

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports that the guide's health-metrics page was finished. */
object EventLog {
    @JvmStatic
    fun record(context: Context) {
        AnalyticsLogger.logEvent(context, "guide_health_metrics_done", "", true)
    }
}
