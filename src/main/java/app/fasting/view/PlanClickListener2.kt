/*
 * Handles a tap on a PlanItemHolder row. A positive code from getPlanCode sends a deduplicated
 * notification with a label built from that code and posts code - 1 as a days count. Then the
 * holder's navigator opens the plan.
 */
package app.fasting.view

import android.content.Context
import android.view.View
import app.analytics.NotificationHelpers
import app.analytics.ReminderSender
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

class PlanClickListener2(
    private val planType: FastingPlanType,
    private val context: Context,
    private val holder: PlanItemHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val code = NotificationHelpers.NotificationBuilders.getPlanCode(fastingPlanType = planType)
        // Zero or negative codes skip both calls; for example, code 3 posts 2.
        if (code > 0) {
            NotificationHelpers.NotificationBuilders.sendDedupedUnchecked(
                context,
                buildLabel(code, "JWEqZAljXmkga18=", "asV8E2RE"),
                false,
            )
            ReminderSender.SenderActions.postDaysCount(code - 1, context)
        }
        // Runs whatever the code is; with a null listener the tap does nothing more.
        holder.listener?.openQuickStartPlan(planType)
    }
}
