package monthplan

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import java.io.Serializable

/** One week of a monthly plan: its fasting plan, its title, whether it is ticked, its icon. */
class PlanItem(
    val planType: FastingPlanType,
    val title: String,
    val checked: Boolean,
    val iconRes: Int
) : Serializable
