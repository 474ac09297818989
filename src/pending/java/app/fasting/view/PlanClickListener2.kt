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
        val code = NotificationHelpers.BUILDERS.getPlanCode(planType = planType)
        if (code > 0) {
            NotificationHelpers.BUILDERS.sendDedupedUnchecked(
                context,
                buildLabel(code, "JWEqZAljXmkga18=", "asV8E2RE"),
                false,
            )
            ReminderSender.factory.updateReminder(code - 1, context)
        }
        holder.listener?.openQuickStartPlan(planType)
    }
}
