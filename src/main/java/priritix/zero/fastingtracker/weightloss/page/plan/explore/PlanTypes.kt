package priritix.zero.fastingtracker.weightloss.page.plan.explore

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** Plan types that differ only in the meal skipped share one base type: the key of the skip-meal map. */
object PlanTypes {

    /** The breakfast variant of a skip-meal plan (skip dinner -> skip breakfast, only lunch/dinner -> only breakfast); else the type. */
    fun baseType(type: FastingPlanType): FastingPlanType {
        val name = type.name
            .replace("_SKIP_DINNER_", "_SKIP_BREAKFAST_")
            .replace("_ONLY_LUNCH_", "_ONLY_BREAKFAST_")
            .replace("_ONLY_DINNER_", "_ONLY_BREAKFAST_")
        return FastingPlanType.values().firstOrNull { it.name == name } ?: type
    }
}
