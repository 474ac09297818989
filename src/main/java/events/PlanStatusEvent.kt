package events

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** Posted when the state of the current fast changes; type tells which change, planType the plan. */
class PlanStatusEvent(val type: Int, val planType: FastingPlanType) {
    val status: Int
        get() = type
}
