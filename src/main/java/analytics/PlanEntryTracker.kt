package analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports which entry of the plan list was opened ([index]: the entry). */
object PlanEntryTracker {
    @JvmStatic
    fun logPlanEntry(index: Int, context: Context) {
        AnalyticsLogger.logEvent(context, "plan_entry", index.toString(), true)
    }
}
