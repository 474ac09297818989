package app.fasting.plans

import android.view.View
import app.model.FastingPlanDraft

/** Click on an explore duration card opens that plan. */
class TabType(val adapter: PlanAdapter, val plan: FastingPlanDraft) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.listener.openPlanType(plan.fastingPlanType)
    }
}
