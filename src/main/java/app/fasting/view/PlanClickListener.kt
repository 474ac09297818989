/*
 * On click, sends a deduplicated notification and a numbered reminder through the analytics
 * helpers, then asks the holder's listener, if one is set, to open the weekly plan for the stored
 * plan type.
 */
package app.fasting.view

import android.content.Context
import android.view.View
import app.analytics.NotificationHelpers
import app.text.Strings
import app.analytics.ReminderSender
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

class PlanClickListener(val context: Context, val host: PlanCardHolder, val planType: FastingPlanType) : View.OnClickListener {
    override fun onClick(view: View?) {
        val validator = NotificationHelpers.NotificationBuilders
        val sheet = context
        val template = Strings.decode("", "")
        validator.sendDedupedUnchecked(sheet, template, false)
        ReminderSender.SenderActions.postNumbered(10, sheet)
        val navigator = host.listener
        // With no listener the notification and reminder still go out, and only the navigation is
        // skipped.
        if (navigator != null) {
            val type = planType
            navigator.openWeeklyPlan(type)
        }
    }
}
