/*
 * Handles a timestamp chosen in StartTimePickerDialog, following the same check as
 * ConfirmPickerListener. A clash with a logged fast, found through the repository's
 * `findConflict`, leads to a confirmation dialog. Otherwise the picker closes and the plan start
 * shifts straight away. `onConfirm` is left empty, so only `onTimeSelected` acts.
 */
package app.fasting.handlers

import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity

import app.base.BaseDialog

import app.challenge.DurationListener

import app.dialog.ConfirmDialogFragment
import app.dialog.StartTimePickerDialog

import app.repository.AppStartupManager

internal class PlanPickerListener(
    private val activity: PlanDetailQuickStartActivity,
) : StartTimePickerDialog.Listener {
    override fun onTimeSelected(
        dialog: BaseDialog?,
        ts: Long,
    ) {
        val check =
            AppStartupManager.FastingLogRepositoryProvider
                .getInstance(activity)
                .findConflict(null, ts)
        // On this path `dialog` must be non-null, because it is forced with `!!` when the callback
        // is built. The no-clash branch tolerates null through `?.`.
        if (check.first) {
            val fragmentManager = activity.getSupportFragmentManager()
            val confirmDialog = ConfirmDialogFragment()
            confirmDialog.listener = DurationListener(
                activity = activity,
                endTimestamp = check.second,
                callback = PlanPickerCallback(
                    dialog = dialog!!,
                    activity = activity,
                    ts = ts,
                ),
            )
            confirmDialog.showDialog(fragmentManager)
        } else {
            dialog?.dismiss()
            PlanDetailQuickStartActivity.shiftStartTime(activity, ts)
        }
    }

    override fun onConfirm() {}
}
