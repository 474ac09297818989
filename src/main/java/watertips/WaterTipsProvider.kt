package watertips

import android.content.Context
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import priritix.zero.fastingtracker.weightloss.views.tips.WaterTipsNewView

/** The water tips card of the fasting page (new): its action opens the water page of today. */
class WaterTipsProvider(private val context: Context) : WaterTipsNewView.TipsViewListener {
    override fun onTipsAction() {
        WaterActivity.start(0, System.currentTimeMillis(), context)
    }
}
