/*
 * Answers the conflict confirmation raised by ConfirmPickerListener. Either answer closes the time
 * picker that opened it, and only a positive answer moves the plan start to the chosen timestamp.
 */
package app.fasting.handlers

import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity

import app.base.BaseDialog

import app.dialog.ConfirmDialogFragment

internal class ConfirmPickerCallback(
    private val dialog: BaseDialog,
    private val activity: PlanDetailQuickStartActivity,
    private val ts: Long,
) : ConfirmDialogFragment.ConfirmListener {
    override fun onPositive() {
        dialog.dismiss()
        PlanDetailQuickStartActivity.shiftStartTime(activity, ts)
    }

    override fun onNegative() {
        dialog.dismiss()
    }
}
