package events

/** Posted when the user's fasting plan was edited and saved. */
class PlanUpdatedEvent
