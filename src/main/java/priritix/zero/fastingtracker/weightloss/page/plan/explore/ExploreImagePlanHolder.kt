/*
 * Binds an illustration row: bind clears the illustration's start and end margins, then makes a
 * click on it call listener.onItemClick with this holder. PlanInfo is ExplorePlanModel.PlanInfo
 * under an import alias.
 */
package priritix.zero.fastingtracker.weightloss.page.plan.explore

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanModel as ExplorePlanAdapter

class ExploreImagePlanHolder(val view: View, val listener: ExploreItemListener) :
    ExplorePlanActivity.ExploreBaseHolder(view) {

    private val illustrationView by lazy { view.findViewById<View>(2131231104) }

    override fun bind(index: Int, data: ExplorePlanAdapter.PlanInfo) {
        // The cast requires the illustration's parent to be a ConstraintLayout; any other params
        // type throws ClassCastException.
        val params = illustrationView.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = 0
        params.marginEnd = 0
        view.findViewById<View>(2131231104).setClickHandler { listener.onItemClick(this) }
    }

    companion object {
        const val defaultIndex = 0
    }
}
