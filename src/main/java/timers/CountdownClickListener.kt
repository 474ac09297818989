package timers

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment

/** Click on the countdown ring of the fasting processing page: kind 1 redraws it with the current figures. */
class CountdownClickListener(private val fragment: FastingProcessingFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> fragment.refreshFastingState(false)
            else -> {}
        }
    }
}
