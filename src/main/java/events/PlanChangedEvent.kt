package events

/** Posted when the user switched to another fasting plan. */
class PlanChangedEvent
