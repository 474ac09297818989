package listeners

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7

/** The plan action view of the processing page (plan view); kind 2 has no action of its own. */
class PlanActionClick(private val fragment: ProcessingFragment7, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {}
        }
    }
}
