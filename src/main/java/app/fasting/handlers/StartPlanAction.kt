/*
 * Switches the user to the plan shown in PlanDetailQuickStartActivity. It cancels the current
 * fast, starts a new one from that plan's start timestamp and period, and announces the change
 * through EventBus. It then returns to MainActivity and finishes the detail screen.
 */
package app.fasting.handlers

import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment

import app.repository.FastingManager

import events.PlanChangedEvent

internal class StartPlanAction(
    private val helper: FastingManager,
    private val activity: PlanDetailQuickStartActivity,
) : () -> Unit {
    override fun invoke() {
        // The current fast is cancelled before the new one starts, with `notifyCancel = false`.
        helper.cancelFasting(activity, null, notifyCancel = false)
        // Both static flags are set before `startFasting` and before MainActivity is launched, so
        // they are already in place when those run.
        FastingManager.switchPlanPending = true
        ProcessingFragment.pendingDisplayCount = 9
        helper.startFasting(
            context = activity,
            newPlan = activity.planDetail.plan,
            startTimestamp = activity.planDetail.plan.planStartTimestamp,
            period = activity.getCurrentPeriod(),
        )
        org.greenrobot.eventbus.EventBus.getDefault().post(PlanChangedEvent())
        // Result code 200 is set before `finish()` so that it is delivered to the screen that
        // started this activity.
        activity.setResult(200)
        MainActivity.planChanged = true
        MainActivity.Companion.start(activity, false, false, false, false)
        activity.finish()
    }
}
