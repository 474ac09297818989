package bindings

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2

/** The insight label of the fasting page (new); kind 1 has no action of its own. */
class InsightLabelClickAction(private val fragment: FastingProcessingFragment2, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The start and end time text of the fasting page (new): kind 1 opens the start time picker. */
class TodayLabelClickAction(private val fragment: FastingProcessingFragment2, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            1 -> fragment.showEditStartTimeDialog()
            else -> {}
        }
        return kotlin.Unit
    }
}
