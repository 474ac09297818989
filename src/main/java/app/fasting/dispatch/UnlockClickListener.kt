package app.fasting.dispatch

import android.view.View
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** A click on an unlocked premium plan's row of the plan list: picks that plan. */
class UnlockClickListener(val adapter: FastingPlanAdapter, val planType: FastingPlanType) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener.onPlanSelected(planType)
    }
}
