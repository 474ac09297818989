package events

/** EventBus event: the insight cards changed. */
class InsightUpdatedEvent
