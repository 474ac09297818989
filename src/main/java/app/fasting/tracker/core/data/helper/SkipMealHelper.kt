package app.fasting.tracker.core.data.helper

import app.fasting.tracker.core.data.meal.SkipMealType
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/**
 * Gap of the first commit, written from its caller (WeeklyPlanEditActivity): a plan type's skipped or kept meal
 * (by the type's name, `BEGINNER_SKIP_BREAKFAST_16_8` skips breakfast), and whether its plan skips whole days
 * (the one-day plans, 5:2, 6:1, 10 in 2).
 */
object SkipMealHelper {
    fun typeOf(type: FastingPlanType): SkipMealType? = when {
        type.name.contains("SKIP_BREAKFAST") -> SkipMealType.SKIP_BREAKFAST
        type.name.contains("SKIP_DINNER") -> SkipMealType.SKIP_DINNER
        type.name.contains("ONLY_BREAKFAST") -> SkipMealType.ONLY_BREAKFAST
        type.name.contains("ONLY_LUNCH") -> SkipMealType.ONLY_LUNCH
        type.name.contains("ONLY_DINNER") -> SkipMealType.ONLY_DINNER
        else -> null
    }

    fun isSkipDay(type: FastingPlanType): Boolean = type.name.startsWith("ADVANCED_ONE_DAY")
}
