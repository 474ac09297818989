/*
 * Opens the explore-plan screen for the plan type given at construction each time the bound view
 * is tapped, using the summary holder's listener explore type as the origin.
 */
package app.explore.click

import android.content.Context
import android.view.View
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.PlanSummaryHolder

class PlanStartClickListener(
    val context: Context,
    val planType: FastingPlanType,
    val planItem: PlanSummaryHolder
) : (View) -> Unit {

    override fun invoke(it: View) {
        planItem.bindingAdapterPosition
        val originFrom = planItem.listener.exploreType

        ExplorePlanActivity.start(context, planType, originFrom)
    }
}
