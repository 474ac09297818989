package app.ui.listeners

import app.model.FastingPlanDraft

/** One row of [PlanAdapter]: its view type and, for a plan card, the plan it shows. */
class PlanItem(val viewType: Int, val plan: FastingPlanDraft?)
