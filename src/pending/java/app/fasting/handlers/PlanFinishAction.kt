package app.fasting.handlers

import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import bus.EventHub
import events.PlanChangedEvent
import events.PlanSyncedEvent
import app.repository.FastingManager

class PlanFinishAction(
    val planStore: FastingManager,
    val activity: PlanDetailWeeklyActivity
) : () -> Unit {
    override fun invoke() {
        val a = activity
        planStore.cancelFasting(a, null, false)
        FastingManager.switchPlanPending = true
        ProcessingFragment.pendingRefreshType = 9
        planStore.startPlan(a, a.currentRecord.fastingPlan, System.currentTimeMillis(), a.currentPlanType())
        EventHub.getInstance().post(PlanChangedEvent())
        a.setResult(200)
        MainActivity.needsRefresh = true
        EventHub.getInstance().post(PlanSyncedEvent())
        FastingPlanListActivity.planKeys = HashSet<String>()
        MainActivity.navigateToMain(a)
        a.finish()
    }
}
