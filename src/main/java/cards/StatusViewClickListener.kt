package cards

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment

/** Clicks on the fasting status view of the fasting processing page; kind 0 has no action of its own. */
class StatusViewClickListener(private val fragment: FastingProcessingFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {}
        }
    }
}
