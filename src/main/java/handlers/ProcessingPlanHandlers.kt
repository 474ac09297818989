package handlers

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7

/** The action view of the processing page (plan view); kind 2 has no action of its own. */
class ActionClick(private val fragment: ProcessingFragment7, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {}
        }
    }
}

/** The fasting status of the processing page (plan view); kind 1 has no action of its own. */
class StatusViewClick(private val fragment: ProcessingFragment7, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The click target view of the processing page (plan view); kind 1 has no action of its own. */
class TargetViewClick(private val fragment: ProcessingFragment7, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The water progress of the processing page (plan view): kind 3 opens the water page of today. */
class WaterProgressClick(private val fragment: ProcessingFragment7, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            3 -> priritix.zero.fastingtracker.weightloss.page.water.WaterActivity.start(0, System.currentTimeMillis(), view.context)
            else -> {}
        }
        return kotlin.Unit
    }
}
