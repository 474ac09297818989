/*
 * Switches the detail screen's plan in a fixed order once the user confirms. It cancels the
 * running fast, sets the pending-switch flag and a display count of 9, and starts the screen's
 * plan from that plan's own start timestamp. It then posts a PlanChangedEvent, returns result 200,
 * marks MainActivity as changed, opens it and finishes the detail screen.
 */
package app.fasting.handlers

import events.PlanChangedEvent
import app.repository.FastingManager
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CustomDetailActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment

class ProcessingStartAction(
    val helper: FastingManager,
    val activity: CustomDetailActivity
) : () -> Unit {
    override fun invoke() {
        // The current fast is cancelled before startPlan, so the new plan does not start while the
        // old one is still running.
        helper.cancelFasting(activity, null, false)
        FastingManager.switchPlanPending = true
        ProcessingFragment.pendingDisplayCount = 9
        helper.startPlan(
                activity,
                activity.fastingPlan,
                activity.fastingPlan.planStartTimestamp,
                activity.exploreType
        )
        org.greenrobot.eventbus.EventBus.getDefault().post(PlanChangedEvent())
        activity.setResult(200)
        MainActivity.planChanged = true
        MainActivity.Companion.start(activity, false, false, false, false)
        activity.finish()
    }
}
