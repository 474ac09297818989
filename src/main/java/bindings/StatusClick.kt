package bindings

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7

/** The fasting status view of the processing page (plan view); kind 3 has no action of its own. */
class StatusClick(private val fragment: ProcessingFragment7, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}
