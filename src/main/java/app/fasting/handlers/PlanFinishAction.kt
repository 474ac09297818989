/*
 * When invoked, switches the user to the plan shown on the weekly plan detail screen. It cancels
 * the running fast, then starts that plan from the current time with the screen's plan type. It
 * then sets static flags, posts change and sync events, and opens the main screen before finishing
 * the detail screen.
 */
package app.fasting.handlers

import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import org.greenrobot.eventbus.EventBus
import events.PlanChangedEvent
import events.PlanSyncedEvent
import app.repository.FastingManager

class PlanFinishAction(
    val planStore: FastingManager,
    val activity: PlanDetailWeeklyActivity
) : () -> Unit {
    override fun invoke() {
        val a = activity
        // Cancelling comes before startPlan, so the old fast has ended by the time the new plan
        // begins.
        planStore.cancelFasting(a, null, false)
        FastingManager.switchPlanPending = true
        ProcessingFragment.pendingDisplayCount = 9
        planStore.startPlan(a, a.currentRecord.fastingPlan, System.currentTimeMillis(), a.currentPlanType())
        EventBus.getDefault().post(PlanChangedEvent())
        a.setResult(200)
        MainActivity.planChanged = true
        EventBus.getDefault().post(PlanSyncedEvent())
        // A fresh empty set replaces any recorded closed pages.
        FastingPlanListActivity.closedPages = HashSet<String>()
        MainActivity.Companion.start(a, false, false, false, false)
        a.finish()
    }
}
