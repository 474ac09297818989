/*
 * Routes a single-argument callback to one of four actions, chosen by the integer kind fixed at
 * construction. Each branch casts target to the type that branch needs. Any kind other than 0, 1
 * or 2 falls into the last branch.
 */
package app.click.handlers

import app.fasting.plans.PlanAdapter
import app.velmevio.ui.Status
import app.galnevel.MealGuideHelper
import app.ui.lookup.ViewSupplier10
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity
import plan.FastingPlanCategory

// Single-argument callback shared by several screens; kind selects the action run on target.
class CallbackDispatcher(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (target as NotificationsActivity).notificationSwitch.setChecked(p1 as Boolean)
            1 -> (target as PlanAdapter).listener.openPlanCategory(FastingPlanCategory.BEGINNER)
            // Kind 2 runs the supplier only when the argument is false; a true argument does
            // nothing.
            2 -> if (!(p1 as Boolean)) (target as ViewSupplier10).invoke()
            else -> (target as MealGuideHelper).also {
                it.fragment.getStatusModel().updateStatus(Status.Paused(), 0)
                it.dismissGuide()
            }
        }
        return Unit
    }
}
