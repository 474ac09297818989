package app.fasting.plans

import android.view.View
import app.model.FastingPlanDraft

/** Click on an explore medal plan card opens that plan. */
class CloudChallengeDownloadHelper(val adapter: PlanAdapter, val plan: FastingPlanDraft) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.listener.openPlanType(plan.fastingPlanType)
    }
}
