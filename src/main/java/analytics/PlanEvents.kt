package analytics

import android.content.Context
import app.analytics.AnalyticsLogger
import app.analytics.NotificationHelpers
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** The plan cards' ids and click reports. */
object PlanEvents {
    /** The report id of the card of plan [type] (0: none). */
    @JvmStatic
    fun getCardId(type: FastingPlanType): Int = NotificationHelpers.getPlanCode(type)

    @JvmStatic
    fun logClick(context: Context, event: String, toFirebase: Boolean) {
        AnalyticsLogger.logEvent(context, event, "", toFirebase)
    }
}
