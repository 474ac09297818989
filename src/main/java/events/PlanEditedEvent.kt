package events

/** EventBus event: the current plan was edited. */
class PlanEditedEvent
