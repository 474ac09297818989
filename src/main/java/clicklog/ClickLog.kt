package clicklog

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports a click on the guide's health-metrics page. */
object ClickLog {
    @JvmStatic
    fun record(context: Context) {
        AnalyticsLogger.logEvent(context, "guide_health_metrics_click", "", true)
    }
}
