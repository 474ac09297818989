/*
 * Handles a callback value by kind: kind 0 reports an explore event for the plan at the given
 * position in the plan list, and any other kind sends two deduplicated notification events from an
 * action sheet and dismisses it. Kind 0 needs the position as the argument; the other kind ignores
 * it.
 */
package app.fasting.dispatch

import app.analytics.ExploreEvents
import app.analytics.NotificationHelpers
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import app.dialog.ActionSheetDialog
import app.text.Strings

class PlanItemClickListener(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                // The argument must be an Int position; a null or another type throws.
                val i = p1 as Int
                val a = target as FastingPlanListActivity

                val list = if (a.planAdapter != null) a.planAdapter!!.plans ?: ArrayList() else null
                if (list != null && !list.isEmpty()) {
                    val limit = if (a.planAdapter != null) a.planAdapter!!.plans ?: ArrayList() else null
                    // An empty plan list, a missing adapter or a position at or past the plan
                    // count sends nothing.
                    if (limit!!.size > i) {
                        if (a.planAdapter != null) {
                            val item = (a.planAdapter!!.plans ?: ArrayList())[i]
                            if (item != null) {
                                val planStr = ExploreEvents.Reporter.getPlanName(item.fastingPlanType)
                                // No event is sent when the plan type maps to an empty name.
                                if (planStr.length > 0) {
                                    ExploreEvents.Reporter.sendEvent(a, Strings.decode("", "") + planStr)
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                val sheet = target as ActionSheetDialog
                NotificationHelpers.sendDedupedChecked(sheet.context, Strings.decode("", ""), false)
                NotificationHelpers.sendDeduped(sheet.context, Strings.decode("", ""), false)
                // The sheet is dismissed only after both events have been sent.
                sheet.dismissWithCallback()
                return Unit
            }
        }
    }
}
