package fasting

import app.base.BaseDialog
import app.dialog.StartTimePickerDialog
import app.repository.FastingManager
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment

/** A start time was picked on the fasting page: a changed time moves the fast's start, and the page shows it. */
class StartTimeSelectedCallback(
    private val startTime: Long,
    private val fragment: ProcessingScreenFragment
) : StartTimePickerDialog.Listener {
    override fun onTimeSelected(dialog: BaseDialog?, time: Long) {
        val context = fragment.activity
        if (context != null && time != startTime) {
            FastingManager.getInstance(context).startTime = time
            fragment.refreshPage()
        }
        dialog?.dismiss()
    }

    /** The picked time arrives through [onTimeSelected]. */
    override fun onConfirm() {}
}
