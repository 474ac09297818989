/*
 * Logs the picked plan type under "plan_type_selected", with the enum constant's name as content,
 * forwarded on.
 */
package tracking

import android.content.Context
import app.analytics.AnalyticsLogger
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** Reports which plan type was picked. */
object PlanTypeTracker {
    @JvmStatic
    fun trackSelected(context: Context, type: FastingPlanType) {
        AnalyticsLogger.logEvent(context, "plan_type_selected", type.name, true)
    }
}
