package insightkit

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports the events of the article pages. */
object InsightEvents {
    @JvmStatic
    fun log(context: Context, event: String, content: String) {
        AnalyticsLogger.logEvent(context, event, content, true)
    }
}
