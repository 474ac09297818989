package priritix.zero.fastingtracker.weightloss.page.fasts

import base.BaseFragment
import app.model.ExploreType
import app.model.FastingPlanDraft
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CustomDetailActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity

/** The fasts page: the water progress and the list of the user's fasts. */
class FastsFragmentHost : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_fasts_host

    /** A quick plan card was tapped: opens that plan's details. */
    fun planSelectedEvent(plan: FastingPlanDraft) {
        val context = context ?: return
        PlanDetailQuickStartActivity.start(context, plan.fastingPlanType, ExploreType.CHOOSE_ONE)
    }

    /** The custom plan card was tapped: opens the custom plan editor. */
    fun mapViewWithHandler() {
        val activity = activity ?: return
        CustomDetailActivity.start(activity, ExploreType.CHOOSE_ONE)
    }

    /** A plan of the given type was picked: the custom one opens the editor, the others their details. */
    fun onPlanSelected(type: FastingPlanType) {
        if (type == FastingPlanType.QUICK_FAST_CUSTOM) {
            mapViewWithHandler()
        } else {
            val context = context ?: return
            PlanDetailQuickStartActivity.start(context, type, ExploreType.CHOOSE_ONE)
        }
    }

    /** The footer button was tapped: leaves the page. */
    fun closeClickHandler() {
        activity?.finish()
    }
}
