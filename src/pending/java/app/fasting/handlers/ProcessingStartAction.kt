package app.fasting.handlers

import app.events.PlanChangedEvent
import app.repository.FastingManager
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CustomDetailActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment

class ProcessingStartAction(
    val helper: FastingManager,
    val activity: CustomDetailActivity
) : () -> Unit {
    override fun invoke() {
        helper.cancelFasting(activity, null, false)
        FastingManager.switchPlanPending = true
        ProcessingFragment.pendingDisplayCount = 9
        helper.startPlan(
                activity,
                activity.fastingPlan,
                activity.fastingPlan.planStartTimestamp,
                activity.exploreType
        )
        Pd.c_2.b().e(PlanChangedEvent())
        activity.setResult(200)
        MainActivity.shouldRefresh = true
        MainActivity.launch(activity)
        activity.finish()
    }
}
