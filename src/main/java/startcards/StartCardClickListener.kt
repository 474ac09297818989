package startcards

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment

/** The start card button of the fasting processing page: kind 1 starts (or restarts) the fast. */
class StartCardClickListener(private val fragment: FastingProcessingFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> fragment.onStartButtonClick()
            else -> {}
        }
    }
}
