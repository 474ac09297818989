package clickactions

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity

/** The timing help icon of the fasting page (new); kind 1 has no action of its own. */
class HelpIconClickAction(private val fragment: FastingProcessingFragment2, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The phase details of the fasting page (new); kind 1 has no action of its own. */
class StatusClickAction(private val fragment: FastingProcessingFragment2, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The water progress of the fasting page (new): kind 1 opens the water page of today. */
class WaterProgressClickAction(private val fragment: FastingProcessingFragment2, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            1 -> WaterActivity.start(0, System.currentTimeMillis(), view.context)
            else -> {}
        }
        return kotlin.Unit
    }
}
