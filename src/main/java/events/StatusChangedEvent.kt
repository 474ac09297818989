package events

/** EventBus event: the fasting status changed. */
class StatusChangedEvent
