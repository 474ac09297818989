/*
 * Handles a picked start time on the processing screen. A pick in the current minute just closes
 * the picker. Otherwise the log repository is asked whether the time overlaps: an overlap goes
 * through a confirm dialog, while a clear time is applied at once via applySelectedTime.
 */
package app.listeners

import androidx.fragment.app.FragmentActivity
import app.data.FastingLogRepository
import app.dialog.ConfirmDialogFragment
import app.dialog.StartTimePickerDialog
import app.plan.ProcessingPlanEndListener
import app.time.CalendarUtils
import app.ui.BaseDialog
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment
import java.util.Calendar

internal class ProcessingDateListener(
    private val fragment: FastingProcessingFragment,
    private val currentStartMillis: Long,
    private val context: FragmentActivity,
) : StartTimePickerDialog.Listener {

    override fun onTimeSelected(sourceDialog: BaseDialog, selectedMillis: Long) {
        val now = Calendar.getInstance()

        val displayMinute = CalendarUtils.resolvePickedTime(now, currentStartMillis, selectedMillis)
        // isSameDay holds the year match and isSameMonth the day-of-year match. Together with hour
        // and minute, they detect a pick in the current minute.
        val isSameDay = now.get(Calendar.YEAR) == displayMinute.get(Calendar.YEAR)
        val isSameMonth = now.get(Calendar.DAY_OF_YEAR) == displayMinute.get(Calendar.DAY_OF_YEAR)
        val isSameHour = now.get(Calendar.HOUR_OF_DAY) == displayMinute.get(Calendar.HOUR_OF_DAY)
        val isSameMinute = now.get(Calendar.MINUTE) == displayMinute.get(Calendar.MINUTE)

        // Identical time — dismiss without action
        if (isSameDay && isSameMonth && isSameHour && isSameMinute) {
            sourceDialog.dismiss()
            return
        }

        val (hasOverlap, planEndMillis) = FastingLogRepository
            .getInstance(context)
            .checkOverlap(null, selectedMillis)

        val f = fragment
        val ctx = context

        // On overlap, the picker stays open beneath the confirm dialog, whose listener dismisses
        // it on either answer. planEndMillis is passed to ProcessingPlanEndListener.
        if (hasOverlap) {
            val confirmListener = ProcessingDateConfirmListener(sourceDialog, f, selectedMillis)
            val confirmDialog = ConfirmDialogFragment()
            confirmDialog.listener = ProcessingPlanEndListener(ctx, planEndMillis, confirmListener)
            confirmDialog.show(f.childFragmentManager)
        } else {
            sourceDialog.dismiss()
            FastingProcessingFragment.applySelectedTime(f, selectedMillis, f.startPickerCancelled)
        }
    }

    /**
     * Cancelling only sets the flag that later applySelectedTime calls receive.
     */
    override fun onCancel() {
        fragment.startPickerCancelled = true
    }
}
