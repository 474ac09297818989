package app.analytics

import android.content.Context
import app.repository.ReminderRepository
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** The fasting reminders of a plan. */
object FastingNotification {
    /** The reminders belong to the plan type. */
    @JvmStatic
    fun fromPlan(planType: FastingPlanType): FastingPlanType = planType

    /** Sets the next fasting reminder of the running [plan] ([force]: even if one is set). */
    @JvmStatic
    fun schedule(context: Context, plan: FastingPlanType, force: Boolean) {
        ReminderRepository.getInstance(context).schedule(context)
    }
}
