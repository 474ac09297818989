package events

/** EventBus event: the user's data changed. */
class UserEvent
