package delays

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7

/** Posted when the status tip of the processing page (plan view) showed: kind 2 hides it again. */
class HideTipAction(private val fragment: ProcessingFragment7, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> if (fragment.isAdded) fragment.tipText().visibility = View.GONE
            else -> {}
        }
    }
}
