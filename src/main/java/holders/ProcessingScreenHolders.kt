package holders

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment

/** The action text of the processing screen; kind 2 has no action of its own. */
class FastingLoadJob(private val fragment: ProcessingScreenFragment, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The footer of the processing screen; kind 1 has no action of its own. */
class WeightCellInit(private val fragment: ProcessingScreenFragment, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}
