package events

/** EventBus event: an insight card was read or hidden. */
class InsightEvent
