package plan

import model.ProgressType
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** How a widget counts a plan of each type. */
object FastingPlanTypeHelper {
    /** Quick fasts count one fast, the long autophagy fasts a timed fast, the rest their plan's periods. */
    @JvmStatic
    fun getProgressType(type: FastingPlanType): ProgressType = when (type) {
        FastingPlanType.QUICK_FAST_CUSTOM -> ProgressType.QUICK_CUSTOM
        FastingPlanType.QUICK_FAST_CIRCADIAN, FastingPlanType.QUICK_FAST_14_10, FastingPlanType.QUICK_FAST_16_8,
        FastingPlanType.QUICK_FAST_18_6, FastingPlanType.QUICK_FAST_20_4 -> ProgressType.QUICK
        FastingPlanType.AUTOPHAGY_36, FastingPlanType.AUTOPHAGY_48 -> ProgressType.TIMED
        else -> ProgressType.PLAN
    }
}
