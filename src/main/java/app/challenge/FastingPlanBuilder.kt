package app.challenge

import android.content.Context
import app.model.FastingPeriod
import app.model.FastingPlanModel
import app.type.FastingPhase
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import app.enums.DefaultConfig

/** Builds a fasting plan of [planType] that starts at a time: a fast of the plan's hours, then the eating window to the day's end. */
object FastingPlanBuilder {
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    fun build(context: Context, planType: FastingPlanType, startTimestamp: Long, mealType: DefaultConfig): FastingPlanModel =
        buildPlan(context, planType, startTimestamp, mealType)

    /** Another name of [build] (the weekly plan's day editor rebuilds a plan with it). */
    fun create(context: Context, planType: FastingPlanType, startTimestamp: Long, mealType: DefaultConfig): FastingPlanModel =
        build(context, planType, startTimestamp, mealType)

    fun buildPlan(context: Context, planType: FastingPlanType, startTimestamp: Long, mealType: DefaultConfig): FastingPlanModel {
        val fastingMillis = FastingPlanHelper.getPlanDurationHours(planType) * 60 * 60 * 1000L
        val plan = FastingPlanModel()
        plan.planType = planType
        plan.fastingMealType = mealType
        plan.planStartTimestamp = startTimestamp
        val fastEnd = startTimestamp + fastingMillis
        val end = maxOf(fastEnd, startTimestamp + DAY_MILLIS)
        plan.periodModelList.add(FastingPeriod(periodType = FastingPhase.FASTING, fastingPlanType = planType, startTimestamp = startTimestamp, endTimestamp = fastEnd))
        if (end > fastEnd) {
            plan.periodModelList.add(FastingPeriod(periodType = FastingPhase.FEED_WINDOW, fastingPlanType = planType, startTimestamp = fastEnd, endTimestamp = end))
        }
        plan.planEndTimestamp = end
        return plan
    }
}
