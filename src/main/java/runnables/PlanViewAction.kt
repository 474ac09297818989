package runnables

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7

/** Posted to the plan view of the processing page (plan view); kind 2 has no work of its own. */
class PlanViewAction(private val fragment: ProcessingFragment7, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> {}
        }
    }
}
