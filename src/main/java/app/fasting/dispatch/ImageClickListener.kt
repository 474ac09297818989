package app.fasting.dispatch

import android.content.Context
import android.view.View
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity

/**
 * A tap on a plan's picture: on a row of the plan list (kind 0, the target is its FastingPlanAdapter) the list
 * page opens the medal page; on a plan card (the target is its Context) the medal page opens.
 */
class ImageClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            (target as FastingPlanAdapter).activity.openMedalList()
        } else {
            MedalListActivity.Launcher.startDefault(MedalListActivity.launcher, target as Context)
        }
    }
}
