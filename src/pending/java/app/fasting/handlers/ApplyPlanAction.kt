/*
 * Applies a meal type chosen in a popup to the plan on MonthPlanDetailWeeklyActivity. It first
 * clears the AdManager's pending, loading and attempt state. It then rebuilds the plan with
 * FastingPlanBuilder, rebinds the plan view, refreshes the screen and closes the popup.
 */
package app.fasting.handlers

import android.widget.PopupWindow

import app.ads.AdManager

import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity

import app.config.DefaultConfig

import app.plan.PlanViewState

import app.challenge.FastingPlanBuilder

internal class ApplyPlanAction(
    private val activity: MonthPlanDetailWeeklyActivity,
    private val selectedPlan: DefaultConfig,
    private val popup: PopupWindow,
) : () -> Unit {
    override fun invoke() {
        val adManager = AdManager.getInstance()
        adManager.pending = null
        adManager.isLoading = false
        adManager.attempts = 0
        // The meal type is written onto the current plan first, so that `mealType` below reads it
        // back for the rebuild. The refresh right after it still shows the old plan object.
        activity.planDetail.plan.fastingMealType = selectedPlan
        activity.getFastingPlanView().refresh()
        val fastingPlanType = activity.planDetail.planType
        val planStartTime = activity.planDetail.plan.planStartTimestamp
        val mealType = activity.planDetail.plan.fastingMealType
        // The rebuilt plan keeps the same plan type and start timestamp and replaces the old plan
        // object. It is then bound in UPDATE state.
        val newPlan = FastingPlanBuilder.build(activity, fastingPlanType, planStartTime, mealType)
        activity.planDetail.plan = newPlan
        activity.getFastingPlanView().bindPlan(PlanViewState.UPDATE, activity.planDetail.plan)
        activity.refreshViews(isNewDay = false)
        popup.dismiss()
    }
}
