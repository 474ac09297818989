package app.fasting.dispatch

import android.view.View
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** A click on a locked premium plan's row of the plan list: picks that plan (the listener's page asks for premium). */
class PremiumClickListener(val adapter: FastingPlanAdapter, val planType: FastingPlanType) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.listener.onPlanSelected(planType)
    }
}
