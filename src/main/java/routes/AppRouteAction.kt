package routes

import android.content.Context
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import priritix.zero.fastingtracker.weightloss.views.tips.WaterTipsNewView

/** The water tips card of a processing page: its action opens the water page of today. */
class AppRouteAction(private val context: Context) : WaterTipsNewView.TipsViewListener {
    override fun onTipsAction() {
        WaterActivity.start(0, System.currentTimeMillis(), context)
    }
}
