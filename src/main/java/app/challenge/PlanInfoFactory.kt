package app.challenge

import android.content.Context
import app.enums.DefaultConfig
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** The texts of a plan's card: its title, its fasting hours and which meals it skips. */
object PlanInfoFactory {

    class PlanInfo(val title: String, val subtitle: String, val description: String) {
        val primaryText: String
            get() = subtitle
        val secondaryText: String
            get() = description
    }

    /** The card texts; the meals come from [mealConfig] when it is not the plan's default. */
    fun create(context: Context, planType: FastingPlanType, mealConfig: DefaultConfig): PlanInfo {
        val meals = if (mealConfig == DefaultConfig.DEFAULT) {
            FastingPlanHelper.getSkipTypeLabel(context, FastingPlanHelper.getSkipTypeForPlan(planType))
        } else {
            FastingPlanHelper.getMealCardStyle(context, mealConfig, app.model.ThemeType.LIGHT).label
        }
        return PlanInfo(
            FastingPlanHelper.getPlanTitle(context, planType),
            FastingPlanHelper.getPlanHoursLabel(context, planType),
            meals
        )
    }
}
