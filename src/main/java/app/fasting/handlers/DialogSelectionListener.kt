/*
 * Handles the time chosen in the date-time picker by first asking the fasting-log repository
 * whether it clashes with an existing log, passing null as the first argument. With no clash the
 * picker closes and the detail screen's start time is set at once. With a clash a confirm dialog
 * is shown through a DurationListener that carries the clashing time and wraps
 * DialogActionListener, and the new start time is applied only on the positive answer.
 */
package app.fasting.handlers

import app.base.BaseDialog
import app.challenge.DurationListener
import app.dialog.ConfirmDialogFragment
import app.dialog.DateTimePickerDialog
import app.repository.AppStartupManager
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CustomDetailActivity

class DialogSelectionListener(
    val activity: CustomDetailActivity
) : DateTimePickerDialog.TimeSelectionListener {
    override fun onTimeSelected(dialog: BaseDialog, time: Long) {
        val result =
                AppStartupManager.FastingLogRepositoryProvider.getRepository(activity)
                        .checkConflict(null, time)
        // checkConflict returns an untyped pair: first is the clash flag and second the clashing
        // time, read as a Number so any numeric type becomes a Long.
        val hasConflict = result.first as Boolean
        if (hasConflict) {
            val supportFragmentManager = activity.supportFragmentManager
            val conflictTime = (result.second as Number).toLong()
            val actionListener = DialogActionListener(dialog, activity, time)
            val durationListener = DurationListener(activity, conflictTime, actionListener)
            val confirmDialog = ConfirmDialogFragment()
            confirmDialog.listener = durationListener
            confirmDialog.show(supportFragmentManager)
        } else {
            dialog.dismiss()
            CustomDetailActivity.updateStartTime(activity, time)
        }
    }

    class DialogActionListener(
        val dialog: BaseDialog,
        val activity: CustomDetailActivity,
        val original: Long
    ) : ConfirmDialogFragment.ConfirmListener {
        override fun onPositive() {
            dialog.dismiss()
            CustomDetailActivity.updateStartTime(activity, original)
        }

        /**
         * Declining closes the picker and leaves the start time unchanged.
         */
        override fun onNegative() {
            dialog.dismiss()
        }
    }
}
