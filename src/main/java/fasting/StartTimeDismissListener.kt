package fasting

import android.content.DialogInterface
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment

/** The fasting page's start time picker closed: it may open again, then [onEnd] runs. */
class StartTimeDismissListener(
    private val fragment: ProcessingScreenFragment,
    private val onEnd: () -> Any?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.fastStartDialog = null
        onEnd()
    }
}
