/*
 * Every event goes to AnalyticsLogger with the fixed category "stats" and the flag true.
 */
package stats

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports an account statistic event. */
object StatsLogger {
    @JvmStatic
    fun log(context: Context, event: String) {
        AnalyticsLogger.logEvent(context, "stats", event, true)
    }
}
