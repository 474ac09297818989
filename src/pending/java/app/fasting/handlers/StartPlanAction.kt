package app.fasting.handlers

import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment

import app.repository.FastingManager

import app.events.PlanChangedEvent

internal class StartPlanAction(
    private val helper: FastingManager,
    private val activity: PlanDetailQuickStartActivity,
) : () -> Unit {
    override fun invoke() {
        helper.cancelFasting(activity, null, isIndividualCancelFasting = false)
        FastingManager.needsRefresh = true
        ProcessingFragment.delay = 9
        helper.startFasting(
            context = activity,
            newPlan = activity.planDetail.plan,
            startTimestamp = activity.planDetail.plan.planStartTimestamp,
            period = activity.getCurrentPeriod(),
        )
        Pd.c_2.b().e(PlanChangedEvent())
        activity.setResult(200)
        MainActivity.build = true
        MainActivity.start(activity)
        activity.finish()
    }
}
