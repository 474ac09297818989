/*
 * Dispatches clicks by the integer type given at construction, casting target to that type's
 * class; any type above 4 is treated as a confirm dialog. The branches start a fast, open the
 * premium screen, accept a hunger time, focus a weight field, or close a dialog.
 */
package app.listeners

import android.view.View
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment5
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import app.premium.ui.CloudRecipeTab
import app.dialog.StartTimePickerDialog as TimeSelectDialog
import app.dialog.WeightDialogFragment
import android.app.Dialog as DismissableDialog
import app.dialog.ConfirmDialogFragment as ConfirmDialog2
import app.ui2.DateFormats.DateFormatter
import app.text.Strings
import app.analytics.ReminderSender

class HungerClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val processingFragment = target as ProcessingFragment5
                // The fast button handler is called only while the fragment is attached to an
                // activity.
                if (processingFragment.activity != null) {
                    processingFragment.onFastButtonClick()
                }
            }

            1 -> {
                val debugLanguageActivity = target as DebugLanguageActivity
                PremiumYActivity.start(debugLanguageActivity, CloudRecipeTab.GUIDE, Strings.decode("", ""))
            }

            2 -> {
                val timeSelectDialog = target as TimeSelectDialog
                val selectedTime = timeSelectDialog.selectedTime
                // A time later than now is rejected: the picker is moved to the current time and
                // the dialog stays open. For example, choosing ten minutes ahead just resets the
                // picker.
                if (selectedTime > System.currentTimeMillis()) {
                    timeSelectDialog.selectTime(System.currentTimeMillis())
                } else {
                    val holder = timeSelectDialog.hungerTimeHolder
                    val activity = holder.activity
                    // Otherwise the time is stored on the hunger state, and the label is
                    // reformatted from that stored value before the dialog is dismissed.
                    activity.hungerState.date = selectedTime
                    activity.timeLabel.text = DateFormatter.formatRelativeDateTime(activity, activity.hungerState.date)
                    timeSelectDialog.dismiss()
                }
            }

            3 -> {
                val wrapDialogFragment = target as WeightDialogFragment
                val input = wrapDialogFragment.weightInput
                wrapDialogFragment.focusInput(input)
            }

            4 -> {
                val dialog = target as DismissableDialog
                dialog.dismiss()
            }

            else -> {
                val confirmDialog = target as ConfirmDialog2
                if (confirmDialog.activity != null) {
                    // The notification needs an attached activity, but onPositive runs and the
                    // dialog closes either way; dismissAllowingStateLoss lets the dismissal
                    // proceed even after state has been saved.
                    ReminderSender.SenderActions.postNotification(confirmDialog.activity!!, Strings.decode("", ""))
                }
                if (confirmDialog.listener != null) {
                    confirmDialog.listener!!.onPositive()
                }
                confirmDialog.dismissAllowingStateLoss()
            }
        }
    }
}
