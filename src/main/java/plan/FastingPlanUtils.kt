package plan

import android.content.Context
import app.challenge.FastingPlanHelper
import app.repository.FastingManager
import model.FastingMode
import app.model.ThemeType
import config.FastingDefaults
import priritix.zero.fastingtracker.weightloss.R as AppR
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType as PlanType
import enums.PlanLevel
import plans.PlanTypeUtils
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.iap.PremiumActivity

object FastingPlanUtils {
    /** The mode of the running plan: none, a quick fast started by hand, or a scheduled plan. */
    @JvmStatic
    fun getPlanMode(context: Context): FastingMode {
        val manager = FastingManager.getInstance(context)
        return when {
            !manager.isFasting() -> FastingMode.NONE
            FastingPlanHelper.isQuickFastPlan(manager.plan.planType) -> FastingMode.MANUAL
            else -> FastingMode.SCHEDULED
        }
    }

    /** How hard a plan's fasts are, by their length. */
    enum class Difficulty { EASY, MEDIUM, HARD, EXTREME }

    @JvmStatic
    fun getPlanTitle(context: Context, type: PlanType): String = FastingPlanHelper.getPlanTitle(context, type)

    @JvmStatic
    fun isPremiumPlan(type: PlanType): Boolean = FastingPlanHelper.isPremiumPlan(type)

    /** Up to 14 hours easy, 16 medium, 20 hard, longer extreme. */
    @JvmStatic
    fun getDifficulty(type: PlanType): Difficulty {
        val hours = FastingPlanHelper.getPlanDurationHours(type)
        return when {
            hours <= 14 -> Difficulty.EASY
            hours <= 16 -> Difficulty.MEDIUM
            hours <= 20 -> Difficulty.HARD
            else -> Difficulty.EXTREME
        }
    }

    /** The level of a monthly plan's week: beginner, intermediate or advanced. */
    @JvmStatic
    fun getLevelText(context: Context, type: PlanType): String = context.getString(
        when {
            type.name.startsWith("MONTHLY_MEDIUM") -> AppR.string.plan_level_intermediate
            type.name.startsWith("MONTHLY_ADVANCED") -> AppR.string.plan_level_advanced
            else -> AppR.string.plan_level_beginner
        }
    )

    /** The plan's description: its fasting hours. */
    @JvmStatic
    fun getDescription(context: Context, type: PlanType): String = FastingPlanHelper.getPlanHoursLabel(context, type)

    /** The icons of the three meals for a meal pattern (a left-out meal shows the empty icon) and the pattern's label. */
    @JvmStatic
    fun getMealIcons(context: Context, mode: FastingDefaults, themeType: ThemeType): ImageResIds {
        val none = AppR.drawable.meal_type_none
        return when (mode) {
            FastingDefaults.SKIP_BREAKFAST -> ImageResIds(none, AppR.drawable.lunch, AppR.drawable.dinner, context.getString(AppR.string.plan_level_skip_breakfast))
            FastingDefaults.SKIP_LUNCH -> ImageResIds(AppR.drawable.breakfast, none, AppR.drawable.dinner, context.getString(AppR.string.plan_level_skip_lunch))
            FastingDefaults.SKIP_DINNER -> ImageResIds(AppR.drawable.breakfast, AppR.drawable.lunch, none, context.getString(AppR.string.plan_level_skip_dinner))
            FastingDefaults.ONE_MEAL -> ImageResIds(none, none, AppR.drawable.dinner, context.getString(AppR.string.plan_level_one_meal))
            FastingDefaults.DEFAULT -> ImageResIds(AppR.drawable.breakfast, AppR.drawable.lunch, AppR.drawable.dinner, "")
        }
    }

    /** Whether the plan is for premium users only. */
    @JvmStatic
    fun isPremium(type: FastingPlanType): Boolean = PlanTypeUtils.requiresPremium(type)

    /** The premium page's origin for a locked plan of the plan list ([selected]: the plan was picked). */
    @JvmStatic
    fun getPremiumType(type: FastingPlanType, selected: Boolean): PremiumActivity.Origin = when {
        type.name.startsWith("AUTOPHAGY") -> if (selected) PremiumActivity.Origin.ORIGIN_AUTOPHAGY_OUT else PremiumActivity.Origin.ORIGIN_AUTOPHAGY
        type.name.startsWith("ADVANCED") -> if (selected) PremiumActivity.Origin.ORIGIN_ADVANCED_OUT else PremiumActivity.Origin.ORIGIN_ADVANCED
        type.name.startsWith("MEDIUM") -> PremiumActivity.Origin.ORIGIN_INTERMEDIATE
        else -> PremiumActivity.Origin.ORIGIN_OTHER
    }

    /** The plan list's row of a weekly plan: which meal it skips or keeps. */
    @JvmStatic
    fun getPlanLevel(type: FastingPlanType): PlanLevel = when {
        type.name.startsWith("BEGINNER_SKIP_DINNER") -> PlanLevel.SKIP_DINNER
        type.name.startsWith("MEDIUM_ONLY_BREAKFAST") -> PlanLevel.ONLY_BREAKFAST
        type.name.startsWith("MEDIUM_ONLY_LUNCH") -> PlanLevel.ONLY_LUNCH
        type.name.startsWith("MEDIUM_ONLY_DINNER") -> PlanLevel.ONLY_DINNER
        else -> PlanLevel.SKIP_BREAKFAST
    }

    /** The label of a row of weekly plans. */
    @JvmStatic
    fun getLevelName(context: Context, level: PlanLevel): String = context.getString(
        when (level) {
            PlanLevel.SKIP_BREAKFAST -> R.string.plan_level_skip_breakfast
            PlanLevel.SKIP_DINNER -> R.string.plan_level_skip_dinner
            PlanLevel.ONLY_BREAKFAST -> R.string.plan_level_only_breakfast
            PlanLevel.ONLY_LUNCH -> R.string.plan_level_only_lunch
            PlanLevel.ONLY_DINNER -> R.string.plan_level_only_dinner
        }
    )
}
