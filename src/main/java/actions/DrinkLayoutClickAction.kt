package actions

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2

/** The water reminder layout of the fasting page (new); kind 1 has no action of its own. */
class DrinkLayoutClickAction(private val fragment: FastingProcessingFragment2, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}
