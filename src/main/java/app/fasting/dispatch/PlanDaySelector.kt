package app.fasting.dispatch

import android.view.View
import app.fasting.plans.PlanAdapter
import app.model.FastingPlanDraft

/** Click on an explore plan card (kind 1: a weekday plan) opens that plan. */
class PlanDaySelector(val adapter: PlanAdapter, val plan: FastingPlanDraft, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.listener.openPlanType(plan.fastingPlanType)
    }
}
