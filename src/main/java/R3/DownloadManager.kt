package R3

import android.content.Context
import android.view.View
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExploreAdvancedPlanHolder
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExploreAutophagyPlanHolder
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanModel

/**
 * Click of an explore plan row ([kind] 0: autophagy row, 1: advanced row): opens the row's plan
 * in the explore list, passing on where the list was opened from. The autophagy row hands its click to the first
 * commit's `app/explore/click/PlanActionHandler` kind 0 (the same job).
 */
class DownloadManager(
    val context: Context,
    val planInfo: ExplorePlanModel.PlanInfo,
    val holder: Any,
    val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        val from = when (kind) {
            0 -> (holder as ExploreAutophagyPlanHolder).explorePlansDA.exploreType
            else -> (holder as ExploreAdvancedPlanHolder).listener.exploreType
        }
        ExplorePlanActivity.start(context, planInfo.planType, from)
    }
}
