/*
 * Handles a click on a fasting plan option in FastingTimeDialog by first logging a series of
 * analytics events. It then passes the plan given at construction and the dialog's current
 * selected time to the dialog's nextListener. One conditional event depends on two AppPreferences2
 * flags. When the dialog is nonCancelable, six more events are logged before the same call.
 */
package app.dialog

import app.analytics.AnalyticsLogger
import app.analytics.EventLogger
import app.analytics.GuideEvents
import app.analytics.GuideTracker
import android.view.View
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog
import app.repository.AppConstants
import app.repository.AppPreferences2
import app.text.Strings

class PlanClickListener(
    val dialog: FastingTimeDialog,
    val plan: FastingPlanType
) : View.OnClickListener {

    override fun onClick(widget: View) {
        val context = dialog.context
        EventLogger.trackNewGuidance913(context, Strings.decode("", ""))
        GuideTracker.getInstance(dialog.context).logNextDialog(Strings.decode("", ""))
        EventLogger.trackIapCardEvents(dialog.context, Strings.decode("", ""))
        EventLogger.trackNewUserIap(dialog.context, Strings.decode("", ""))
        val context2 = dialog.context
        // This event is logged only for a user that is not a guide-login user and has
        // isVersionAtLeast150 set, and AppConstants.AppSettings.isEnabled picks which of two event
        // strings is sent.
        if (!AppPreferences2.getInstance(context2).isGuideLoginUser && AppPreferences2.getInstance(context2).isVersionAtLeast150) {
            val str: String = if (AppConstants.AppSettings.isEnabled(context2)) Strings.decode("", "") else Strings.decode("", "")
            AnalyticsLogger.getInstance(context2).log(context2, str, Strings.decode("", ""), true)
        }

        val currentPlan = plan
        val isNoCancel = dialog.nonCancelable
        val function2 = dialog.nextListener
        // Both branches end in the same invoke, and the flag only adds the extra events first.
        if (isNoCancel) {
            EventLogger.logWhenSubscribed(dialog.context, Strings.decode("", ""))
            EventLogger.logWhenSubscribed92(dialog.context, Strings.decode("", ""))
            GuideEvents.logWhenSubscribed(dialog.context, Strings.decode("", ""))
            EventLogger.trackNewUserNextPage(dialog.context, Strings.decode("", ""))
            EventLogger.trackFeedbackEvent(dialog.context, Strings.decode("", ""))
            EventLogger.trackIapSaleStatus56(dialog.context, Strings.decode("", ""))
            // The time is read from the dialog at click time, not when the listener was built.
            function2.invoke(currentPlan, dialog.getSelectedTime())
        } else {
            function2.invoke(currentPlan, dialog.getSelectedTime())
        }
    }
}
