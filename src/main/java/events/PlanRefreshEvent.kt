package events

/** Posted when the tips and insights shown next to the plan should be loaded again. */
class PlanRefreshEvent
