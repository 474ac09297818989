package tasks

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment

/** Clicks on the plan title of the fasting processing page; kind 1 has no action of its own. */
class PlanTitleClickAction(private val fragment: FastingProcessingFragment, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}
