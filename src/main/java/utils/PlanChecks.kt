package utils

import android.content.Context
import app.challenge.FastingPlanHelper
import app.repository.FastingManager

/** Checks on the current plan. */
object PlanChecks {
    /** The plan is a quick fast without a set end. */
    fun isNoLimit(context: Context): Boolean =
        FastingPlanHelper.isQuickFastPlan(FastingManager.getInstance(context).plan.planType)
}
