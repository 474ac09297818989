package app.fasting.dispatch

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** Told by the plan list's rows (FastingPlanAdapter) which plan the user picked. */
interface PlanSelectListener {
    fun onPlanSelected(planType: FastingPlanType)
}
