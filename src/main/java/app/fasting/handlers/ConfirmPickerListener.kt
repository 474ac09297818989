/*
 * Handles a timestamp chosen in DateTimePickerDialog for the plan start. It first asks the fasting
 * log repository whether the time clashes with a logged fast. With no clash, the picker closes and
 * the start time shifts at once. With a clash, a confirmation dialog opens and the picker stays up
 * until ConfirmPickerCallback receives the answer.
 */
package app.fasting.handlers

import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity

import app.base.BaseDialog

import app.challenge.DurationListener

import app.dialog.ConfirmDialogFragment
import app.dialog.DateTimePickerDialog

import app.repository.AppStartupManager

internal class ConfirmPickerListener(
    private val activity: PlanDetailQuickStartActivity,
) : DateTimePickerDialog.TimeSelectionListener {
    override fun onTimeSelected(
        dialog: BaseDialog,
        ts: Long,
    ) {
        // `findConflict` returns a pair. `first` tells whether a clash exists, and `second` is
        // handed on as the end timestamp shown by DurationListener.
        val check =
            AppStartupManager.FastingLogRepositoryProvider
                .getInstance(activity)
                .findConflict(null, ts)
        // The picker dialog is passed into the callback instead of being dismissed here, so that a
        // negative answer still leaves the user back at a closed picker.
        if (check.first) {
            val fragmentManager = activity.getSupportFragmentManager()
            val confirmDialog = ConfirmDialogFragment()
            confirmDialog.listener = DurationListener(
                activity = activity,
                endTimestamp = check.second,
                callback = ConfirmPickerCallback(
                    dialog = dialog,
                    activity = activity,
                    ts = ts,
                ),
            )
            confirmDialog.showDialog(fragmentManager)
        } else {
            dialog.dismiss()
            PlanDetailQuickStartActivity.shiftStartTime(activity, ts)
        }
    }
}
