package listeners

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity

/** The premium badge of the processing page; kind 1 has no action of its own. */
class BadgeClickAction(private val fragment: ProcessingFragment3, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The water progress of the processing page: kind 1 opens the water page of today. */
class WaterProgressClickAction(private val fragment: ProcessingFragment3, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            1 -> WaterActivity.start(0, System.currentTimeMillis(), view.context)
            else -> {}
        }
        return kotlin.Unit
    }
}
