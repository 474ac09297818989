package app.listeners

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingHomeFragment

/** The start button of the processing home page: kind 0 starts the plan shown. */
class StartPlanTouchListener(private val fragment: ProcessingHomeFragment, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            0 -> fragment.saveProcessingPlan()
            else -> {}
        }
        return kotlin.Unit
    }
}
