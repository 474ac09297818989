package app.fasting.plans

import android.view.View
import app.model.FastingPlanDraft

/** Click on an explore plan card (kind 0) opens that plan. */
class ChartCallback(val kind: Int, val adapter: PlanAdapter, val plan: FastingPlanDraft) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener.openPlanType(plan.fastingPlanType)
    }
}
