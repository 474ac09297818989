package targets

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7

/** The detail text of the processing page (plan view); kind 1 has no action of its own. */
class DetailClick(private val fragment: ProcessingFragment7, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The meal time text of the processing page (plan view): kind 1 opens the meal time settings. */
class MealTimeClick(private val fragment: ProcessingFragment7, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            1 -> fragment.onMealTimeClick()
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The right nav button of the processing page (plan view); kind 3 has no action of its own. */
class NavRightClick(private val fragment: ProcessingFragment7, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {}
        }
    }
}
