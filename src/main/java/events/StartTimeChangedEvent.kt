package events

/** EventBus event: the start time of the current fast was changed. */
class StartTimeChangedEvent
