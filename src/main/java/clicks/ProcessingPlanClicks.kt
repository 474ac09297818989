package clicks

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7

/** The insight card of the processing page (plan view); kind 1 has no action of its own (the card opens its articles). */
class InsightClick(private val fragment: ProcessingFragment7, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {}
        }
    }
}

/** The left panel of the processing page (plan view); kind 3 has no action of its own. */
class LeftPanelClick(private val fragment: ProcessingFragment7, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The water tips card of the processing page (plan view): kind 1 opens the water page of today. */
class WaterTipsCallback(private val context: android.content.Context, private val kind: Int) : priritix.zero.fastingtracker.weightloss.views.tips.WaterTipsNewView.TipsViewListener {
    override fun onTipsAction() {
        when (kind) {
            1 -> priritix.zero.fastingtracker.weightloss.page.water.WaterActivity.start(0, System.currentTimeMillis(), context)
            else -> {}
        }
    }
}
