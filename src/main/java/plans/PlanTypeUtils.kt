package plans

import app.challenge.FastingPlanHelper
import app.premium.ui.CloudRecipeTab
import model.PlanCategory
import plan.FastingPlanCategory
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** Questions about fasting plan types: their group, whether they are premium, their premium source. */
object PlanTypeUtils {

    @JvmStatic
    fun isQuickFastPlan(type: FastingPlanType): Boolean = type.isQuickPlan()

    /** The plan types the plan list shows for [category] (day plans, no quick fasts or rest days). */
    @JvmStatic
    fun typesOf(category: PlanCategory): List<FastingPlanType> =
        FastingPlanType.values().filter { type ->
            val group = FastingPlanHelper.getPlanCategory(type)
            when (category) {
                PlanCategory.ALL, PlanCategory.EXPLORE -> group == FastingPlanCategory.BEGINNER || group == FastingPlanCategory.MEDIUM ||
                    group == FastingPlanCategory.ADVANCED || group == FastingPlanCategory.AUTOPHAGY
                PlanCategory.BEGINNER -> group == FastingPlanCategory.BEGINNER
                PlanCategory.MEDIUM -> group == FastingPlanCategory.MEDIUM
                PlanCategory.ADVANCED -> group == FastingPlanCategory.ADVANCED || group == FastingPlanCategory.AUTOPHAGY
            }
        }

    /** Advanced, autophagy and the user's own weekly plans are premium. */
    @JvmStatic
    fun requiresPremium(type: FastingPlanType): Boolean {
        if (type == FastingPlanType.WEEKLY_PLAN_USER_CUSTOM) return true
        val group = FastingPlanHelper.getPlanCategory(type)
        return group == FastingPlanCategory.ADVANCED || group == FastingPlanCategory.AUTOPHAGY
    }

    @JvmStatic
    fun isPremiumPlan(type: FastingPlanType): Boolean = requiresPremium(type)

    /** The premium page's source for a locked plan ([selected]: the plan was picked, not only shown). */
    @JvmStatic
    fun getPremiumSource(type: FastingPlanType, selected: Boolean): CloudRecipeTab =
        FastingPlanHelper.getPlanIndicatorType(type, selected)

    @JvmStatic
    fun premiumSourceOf(type: FastingPlanType, selected: Boolean): CloudRecipeTab = getPremiumSource(type, selected)
}
