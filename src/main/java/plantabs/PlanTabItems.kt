package plantabs

import app.fasting.view.ItemType
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** The row kind of a plan in the plan page's list. */
object PlanTabItems {
    @JvmStatic
    fun itemTypeFor(type: FastingPlanType): ItemType = ItemType.PLAN_VIEW
}
