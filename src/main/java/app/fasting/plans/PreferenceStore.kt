package app.fasting.plans

import android.view.View
import app.model.FastingPlanDraft

/** Click on a duration card's explanation icon: opens the plan when its card is not locked. */
class PreferenceStore(val itemClickable: Boolean, val adapter: PlanAdapter, val plan: FastingPlanDraft) : (View) -> Unit {
    override fun invoke(view: View) {
        if (itemClickable) adapter.listener.openPlanType(plan.fastingPlanType)
    }
}
