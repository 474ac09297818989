package app.fasting.dispatch

import android.view.View
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** A click on a free plan's row of the plan list (kind 0): picks that plan. */
class LockClickListener(val kind: Int, val adapter: FastingPlanAdapter, val planType: FastingPlanType) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.listener.onPlanSelected(planType)
    }
}
