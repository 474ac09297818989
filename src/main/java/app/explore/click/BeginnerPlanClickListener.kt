/*
 * Opens the explore-plan screen when a beginner plan card is tapped. It passes the bound plan
 * info's type, and the explore type taken from the holder's listener as the origin.
 */
package app.explore.click

import android.content.Context
import android.view.View
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExploreMediumPlanHolder
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanModel

class BeginnerPlanClickListener(
    val context: Context,
    val planHolder: ExplorePlanModel.PlanInfo,
    val beginnerItem: ExploreMediumPlanHolder
) : (View) -> Unit {

    override fun invoke(it: View) {
        val planType = planHolder.planType
        beginnerItem.bindingAdapterPosition
        val originFrom = beginnerItem.listener.exploreType

        ExplorePlanActivity.start(context, planType, originFrom)
    }

}
