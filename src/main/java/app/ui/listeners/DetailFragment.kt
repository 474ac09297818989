package app.ui.listeners

import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity

/** A plan's detail page inside the plan screens; its buttons start the plan picked. */
class DetailFragment : BaseFragment() {

    /** The plan picked on the page. */
    var selectedPlan: FastingPlanType? = null
        private set

    /** Where the page was opened from (set by the screen that opens it). */
    var openFrom: Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_plan_detail

    /** Picks [type] and opens its quick start. */
    fun selectPlan(type: FastingPlanType) {
        selectedPlan = type
        val activity = activity ?: return
        activity.startActivity(android.content.Intent(activity, PlanDetailQuickStartActivity::class.java))
    }

    companion object DetailFragmentCompanion
}
