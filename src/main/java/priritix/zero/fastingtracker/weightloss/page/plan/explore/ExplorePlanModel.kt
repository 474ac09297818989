package priritix.zero.fastingtracker.weightloss.page.plan.explore

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** The rows of the explore plans list. */
object ExplorePlanModel {

    /** One row: a plan (or a pair of plans shown side by side), the row's view type and a section row's title. */
    class PlanInfo(
        val viewType: Int,
        val planTypes: List<FastingPlanType>,
        val title: String = ""
    ) {
        val planType: FastingPlanType
            get() = planTypes[0]
    }

    /** The row that shows [planType]; null for plans that the list does not show. */
    @JvmStatic
    fun getPlanInfo(planType: FastingPlanType): PlanInfo? = when (planType) {
        FastingPlanType.QUICK_FAST_CUSTOM,
        FastingPlanType.FASTINGPLAN_REST,
        FastingPlanType.WEEKLY_PLAN_USER_CUSTOM -> null
        else -> PlanInfo(PlanSummaryHolder.VIEW_TYPE, listOf(planType))
    }

    /** The key under which the explore list ranks [planType]: its type code. */
    @JvmStatic
    fun toExplorePlanType(planType: FastingPlanType): String = planType.type

    /** The rows of the list opened for [planType]: the plans of its family, then the footer. */
    fun rowsFor(planType: FastingPlanType): List<PlanInfo> {
        val family = planType.type.substringBeforeLast('_').substringBeforeLast('_')
        val rows = FastingPlanType.entries
            .filter { it.type.startsWith(family + "_") }
            .mapNotNull { getPlanInfo(it) }
            .toMutableList()
        rows.add(PlanInfo(FOOTER_VIEW_TYPE, listOf(planType)))
        return rows
    }

    const val FOOTER_VIEW_TYPE = 1
}
