package app.listeners

import android.view.View
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment5
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import app.premium.ui.CloudRecipeTab
import app.dialog.TimeSelectDialog
import app.dialog.WeightDialogFragment
import app.dialog.DismissableDialog
import app.dialog.ConfirmDialog2
import app.ui2.DateFormatter
import app.text.Strings
import app.analytics.ReminderSender

class HungerClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val processingFragment = target as ProcessingFragment5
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
                val selectedTime = timeSelectDialog.selectedTime()
                if (selectedTime > System.currentTimeMillis()) {
                    timeSelectDialog.setSelectedTime(System.currentTimeMillis())
                } else {
                    val holder = timeSelectDialog.hungerTimeHolder
                    val activity = holder.activity
                    activity.hungerState.time = selectedTime
                    activity.timeLabel.text = DateFormatter.formatRelativeDateTime(activity, activity.hungerState.time)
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
                dialog.m0()
            }

            else -> {
                val confirmDialog = target as ConfirmDialog2
                if (confirmDialog.hostActivity != null) {
                    ReminderSender.postNotification(confirmDialog.hostActivity!!, Strings.decode("", ""))
                }
                if (confirmDialog.confirmListener != null) {
                    confirmDialog.confirmListener!!.onConfirm()
                }
                confirmDialog.n0()
            }
        }
    }
}
