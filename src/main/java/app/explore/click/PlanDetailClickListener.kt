/*
 * Opens the quick-start detail screen for the plan type given at construction when a paired plan
 * card is tapped. The launch receives that plan type, two false flags and a day index of 8.
 */
package app.explore.click

import android.content.Context
import android.view.View
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.PlanPairHolder
import app.model.ExploreType

class PlanDetailClickListener(
    val context: Context,
    val planType: FastingPlanType,
    val quickStartItem: PlanPairHolder
) : (View) -> Unit {

    override fun invoke(it: View) {
        quickStartItem.bindingAdapterPosition
        quickStartItem.listener.exploreType

        val tag = PlanDetailQuickStartActivity.Companion
        // The origin depends on whether the explore page itself opened the detail
        val originType = if (context is ExplorePlanActivity) {
            ExploreType.EXPLORE_PLAN
        } else {
            ExploreType.DEFAULT
        }
        val from: Int = 1011
        val dayIndex: Int = 8
        // The launcher takes the companion object as its first argument, followed by the caller's
        // context.
        PlanDetailQuickStartActivity.Launcher.launch(tag, context, planType, false, false, dayIndex)
    }
}
