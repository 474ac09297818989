package planpick

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports that a plan was picked on the plan page. */
object PlanPickTracker {
    @JvmStatic
    fun onPick(context: Context) {
        AnalyticsLogger.logEvent(context, "plan_pick", "", true)
    }
}
