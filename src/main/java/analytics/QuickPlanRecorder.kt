/*
 * Logs the picked plan as a "quick_plan_pick" event whose value is the enum constant's name.
 */
package analytics

import android.content.Context
import app.analytics.AnalyticsLogger
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** Reports the quick plan picked. */
object QuickPlanRecorder {
    @JvmStatic
    fun record(context: Context, type: FastingPlanType) {
        AnalyticsLogger.logEvent(context, "quick_plan_pick", type.name, true)
    }
}
