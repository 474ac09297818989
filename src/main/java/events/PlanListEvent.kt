package events

/** The plan list changed (e.g. a meal plan was saved): the explore page shows its rows again. */
class PlanListEvent
