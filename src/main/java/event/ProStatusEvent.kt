package event

/** Posted on the EventBus when the user's pro (premium) status changes. */
class ProStatusEvent
