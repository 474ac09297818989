package icons

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** The widget's plan icon: the quick plan whose fasting window the elapsed time has reached. */
object PlanIconMapper {

    fun toPlanType(elapsedMillis: Long): FastingPlanType {
        val hours = elapsedMillis / 3_600_000L
        return when {
            hours >= 20 -> FastingPlanType.QUICK_FAST_20_4
            hours >= 18 -> FastingPlanType.QUICK_FAST_18_6
            hours >= 16 -> FastingPlanType.QUICK_FAST_16_8
            else -> FastingPlanType.QUICK_FAST_14_10
        }
    }

    /** The selected icon of the plan, as PlanResources.getPlanIconRes gives it with the default icons. */
    fun iconRes(type: FastingPlanType): Int = when (type) {
        FastingPlanType.QUICK_FAST_16_8 -> 2131167211
        FastingPlanType.QUICK_FAST_18_6 -> 2131167213
        FastingPlanType.QUICK_FAST_20_4 -> 2131167215
        else -> 2131167209
    }
}
