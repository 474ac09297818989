/*
 * Opens the month list when a monthly plan card is tapped. It maps the beginner, medium and
 * advanced week-1 plan types to list indexes 0, 1 and 2, and passes the holder's listener explore
 * type as the origin.
 */
package app.explore.click

import android.app.Activity
import android.content.Context
import android.view.View
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanMonthListActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExploreMonthlyPlanHolder
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanModel

class PlanMonthClickListener(
    val context: Context,
    val planHolder: ExplorePlanModel.PlanInfo,
    val monthItem: ExploreMonthlyPlanHolder
) : (View) -> Unit {

    override fun invoke(it: View) {
        val planType = planHolder.planType
        monthItem.bindingAdapterPosition
        val originFrom = monthItem.listener.exploreType

        // Only the first week of a monthly plan opens the month list
        val index = when (planType) {
            FastingPlanType.MONTHLY_BEGINNER_WEEK_1 -> 0
            FastingPlanType.MONTHLY_MEDIUM_WEEK_1 -> 1
            FastingPlanType.MONTHLY_ADVANCED_WEEK_1 -> 2
            else -> -1
        }
        // Both checks must pass. Any other plan type gives -1, and a context that is not an
        // Activity, such as an application context, also does nothing, so in either case the tap
        // is ignored.
        if (index >= 0 && context is Activity) {
            FastingPlanMonthListActivity.start(
                context,
                index,
                1011,
                originFrom
            )
        }
    }

}
