/*
 * Runs when a DefaultConfig level is chosen for the weekly plan screen. It first clears the ad
 * manager's callback, loading flag and retry count. It then picks a plan type from the current
 * type's name and the level's ordinal, builds a new plan from that type and the existing start
 * time, and shows it. Finally it stores the type and plan on the activity and its record, and
 * dismisses the popup.
 */
package app.fasting.handlers

import app.ads.AdManager
import app.challenge.FastingPlanBuilder
import app.config.DefaultConfig
import app.plan.PlanState
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity

class PlanTypeUpdater(
    private val planActivity:PlanDetailWeeklyActivity,
    private val level: DefaultConfig
): () -> Unit? {

    /**
     * The result is the value of the dismiss call, which is null when there is no popup window.
     */
    override fun invoke(): Unit? {
        AdManager.getInstance().apply {
            callback = null
            isLoading = false
            retryCount = 0
        }
        return planActivity.fastRecord.let { fastRecord ->
            fastRecord.planModel.fastingMealType=level
            var planType = fastRecord.planType
            // Only the first matching branch applies. A name that matches neither branch keeps its
            // plan type.
            when {
                planType.name.contains(Strings.decode("", "")) || planType.name.contains(Strings.decode("", "")) -> {
                    // The first matching ending picks the suffix, so the order of these checks
                    // matters when one ending is also the tail of another.
                    val suffix = when {
                        planType.name.endsWith(Strings.decode("", "")) -> Strings.decode("", "")
                        planType.name.endsWith(Strings.decode("", "")) -> Strings.decode("", "")
                        planType.name.endsWith(Strings.decode("", "")) -> Strings.decode("", "")
                        else -> Strings.decode("", "")
                    }
                    // Only ordinals 0 and 2 change the type. valueOf throws
                    // IllegalArgumentException if the joined name is not a constant.
                    planType = when (level.ordinal) {
                        0 -> FastingPlanType.valueOf("${Strings.decode(
                            "", "")}$suffix")
                        2 -> FastingPlanType.valueOf("${Strings.decode(
                            "", "")}$suffix")
                        else -> planType
                    }
                }
                planType.name.contains(Strings.decode("", "")) -> {
                    val suffix = when {
                        planType.name.endsWith(Strings.decode("", "")) -> Strings.decode("", "")
                        planType.name.endsWith(Strings.decode("", "")) -> Strings.decode("", "")
                        planType.name.endsWith(Strings.decode("", "")) -> Strings.decode("", "")
                        planType.name.endsWith(Strings.decode("", "")) -> Strings.decode("", "")
                        else -> Strings.decode("", "")
                    }
                    // Only ordinals 3, 4 and 5 change the type in this branch, and the valueOf
                    // rule above applies here too.
                    planType = when (level.ordinal) {
                        3 -> FastingPlanType.valueOf("${Strings.decode(
                            "", "")}$suffix")
                        4 -> FastingPlanType.valueOf("${Strings.decode(
                            "", "")}$suffix")
                        5 -> FastingPlanType.valueOf("${Strings.decode(
                            "", "")}$suffix")
                        else -> planType
                    }
                }
            }
            // The plan is built with DefaultConfig.DEFAULT rather than the chosen level. The level
            // is written onto it afterwards.
            val plan = FastingPlanBuilder.buildPlan(
                planActivity, planType,
                planActivity.fastRecord.planModel.planStartTimestamp, DefaultConfig.DEFAULT
            )
            // Reading the lazy value creates the plan view on first use.
            planActivity.planViewLazy.value.showPlan(PlanState.DETAIL, plan)
            planActivity.updateTitle()
            planActivity.updateDetails()
            planActivity.selectedPlanType =planType
            planActivity.fastRecord.planType=planType
            planActivity.fastRecord.planModel = plan
            // The new plan replaced the model that received the level earlier, so the level is set
            // again here.
            planActivity.fastRecord.planModel.fastingMealType = level
            planActivity.popupWindow?.dismiss()
        }
    }

}
