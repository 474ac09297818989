package app.actions

import android.view.View
import app.fasting.dispatch.FastingPlanAdapter
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** A click on a plan row of the plan list (kind 1, FastingPlanAdapter): picks that row's plan. */
class ItemClickAction(val kind: Int, val adapter: FastingPlanAdapter, val planType: FastingPlanType) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.listener.onPlanSelected(planType)
    }
}
