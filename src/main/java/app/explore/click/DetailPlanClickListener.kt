/*
 * Opens the explore-plan screen when a plan badge is tapped. It passes the bound plan info's type,
 * and the explore type of the badge holder's listener as the origin.
 */
package app.explore.click

import android.content.Context
import android.view.View
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanModel
import priritix.zero.fastingtracker.weightloss.page.plan.explore.PlanBadgeHolder

class DetailPlanClickListener(
    val context: Context,
    val planHolder: ExplorePlanModel.PlanInfo,
    val detailItem: PlanBadgeHolder
) : (View) -> Unit {

    override fun invoke(it: View) {
        val planType = planHolder.planType
        detailItem.bindingAdapterPosition
        val originFrom = detailItem.listener.exploreType

        ExplorePlanActivity.start(context, planType, originFrom)
    }
}
