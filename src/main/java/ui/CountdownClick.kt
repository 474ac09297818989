package ui

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7

/** The countdown ring of the processing page (plan view): kind 2 redraws the page with the current figures. */
class CountdownClick(private val fragment: ProcessingFragment7, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> fragment.refreshFastingView(false)
            else -> {}
        }
    }
}
