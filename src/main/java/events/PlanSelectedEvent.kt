package events

/** EventBus event: another plan was picked. */
class PlanSelectedEvent
