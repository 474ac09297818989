package app.fasting.plans

import app.model.FastingPlanDraft

/** One row of [PlanAdapter]: its kind, the title it shows and, for a plan card, the plan. */
class PlanItem(val type: ItemType, val title: CharSequence? = null) {
    lateinit var plan: FastingPlanDraft

    constructor(type: ItemType, plan: FastingPlanDraft) : this(type, plan.fastPlanName) {
        this.plan = plan
    }
}
