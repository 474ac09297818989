package events

/** EventBus event: the current fast was ended. */
class EndFastingEvent
