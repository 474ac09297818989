package timelabels

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment

/** Clicks on the start time label of the fasting processing page: kind 1 opens the start time picker. */
class TimeLabelClickListener(private val fragment: FastingProcessingFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> fragment.onStartButtonClicked {}
            else -> {}
        }
    }
}
