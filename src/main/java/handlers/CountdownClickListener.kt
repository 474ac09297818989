package handlers

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2

/** The countdown ring of the fasting page (new): kind 3 redraws the page with the current figures. */
class CountdownClickListener(private val fragment: FastingProcessingFragment2, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> fragment.refreshUi(false)
            else -> {}
        }
    }
}
