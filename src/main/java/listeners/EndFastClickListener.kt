package listeners

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment

/** The end button of the fasting processing page: kind 2 asks to end (restart) the fast. */
class EndFastClickListener(private val fragment: FastingProcessingFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> fragment.showRestartDialog(false)
            else -> {}
        }
    }
}
