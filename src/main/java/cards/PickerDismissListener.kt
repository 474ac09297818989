package cards

import android.content.DialogInterface
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment

/** The start time picker of the fasting processing page closed: the page may open it again, then [onEnd] runs. */
class PickerDismissListener(private val fragment: FastingProcessingFragment, private val onEnd: () -> Unit) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.timePickerDialog = null
        onEnd()
    }
}
