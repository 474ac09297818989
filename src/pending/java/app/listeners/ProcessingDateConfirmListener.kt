/*
 * Answers the confirm dialog that ProcessingDateListener shows on an overlap. Either answer
 * dismisses the picker, and only the positive one applies the time, passing along the fragment's
 * cancelled flag.
 */
package app.listeners

import app.dialog.ConfirmDialogFragment
import app.ui.BaseDialog
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment

internal class ProcessingDateConfirmListener(
    private val sourceDialog: BaseDialog,
    private val fragment: FastingProcessingFragment,
    private val selectedMillis: Long,
) : ConfirmDialogFragment.ConfirmListener {

    override fun onPositive() {
        sourceDialog.dismiss()
        FastingProcessingFragment.applySelectedTime(fragment, selectedMillis, fragment.startPickerCancelled)
    }

    override fun onNegative() {
        sourceDialog.dismiss()
    }
}
