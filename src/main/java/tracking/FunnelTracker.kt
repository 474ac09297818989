package tracking

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports the steps of the new user's funnel. */
object FunnelTracker {
    enum class Step {
        DAILY_PLAN
    }

    @JvmStatic
    fun track(context: Context, step: Step) {
        AnalyticsLogger.logEvent(context, "funnel", step.name.lowercase(), true)
    }
}
