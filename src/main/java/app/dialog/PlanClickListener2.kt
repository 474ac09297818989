/*
 * Handles the choice of a plan in FastingStartDialog. It logs a fixed set of analytics events,
 * then passes the plan type and the dialog's selected time to the dialog's planSelectListener.
 * When the dialog's autoDismiss is set, it logs five more events and dismisses the dialog after
 * the listener has run.
 */
package app.dialog

import android.view.View
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.dialog.FastingStartDialog
import app.text.Strings
import app.analytics.EventLogger
import app.analytics.GuideTracker

class PlanClickListener2(
    val dialog: FastingStartDialog,
    val planType: FastingPlanType
) : View.OnClickListener {
    override fun onClick(view: View?) {
        EventLogger.trackNewGuidance913(dialog.context, Strings.decode("", ""))
        GuideTracker.getInstance(dialog.context).logNextDialog(Strings.decode("", ""))
        EventLogger.trackIapCardEvents(dialog.context, Strings.decode("", ""))
        EventLogger.trackNewUserIap(dialog.context, Strings.decode("", ""))
        if (dialog.autoDismiss) {
            EventLogger.trackWhyChooseB(dialog.context, Strings.decode("", ""))
            EventLogger.trackNewUserIap92(dialog.context, Strings.decode("", ""))
            EventLogger.trackNewUserNextPage(dialog.context, Strings.decode("", ""))
            EventLogger.trackFeedbackEvent(dialog.context, Strings.decode("", ""))
            EventLogger.trackIapSaleStatus56(dialog.context, Strings.decode("", ""))
            // The listener runs before dismiss, so the selected time is read while the dialog is
            // still showing.
            dialog.planSelectListener.invoke(planType, dialog.getSelectedTimeMillis())
            dialog.dismiss()
        } else {
            dialog.planSelectListener.invoke(planType, dialog.getSelectedTimeMillis())
        }
    }

}
