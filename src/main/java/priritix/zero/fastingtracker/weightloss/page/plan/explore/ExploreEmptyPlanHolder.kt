/*
 * Holds a row with no binding: bind ignores index and data, leaving the view as inflated.
 */
package priritix.zero.fastingtracker.weightloss.page.plan.explore

import android.view.View

class ExploreEmptyPlanHolder(val view: View) : ExplorePlanActivity.ExploreBaseHolder(view) {

    override fun bind(index: Int, data: ExplorePlanModel.PlanInfo) {

    }

    companion object {
        const val defaultIndex = 0
    }
}
