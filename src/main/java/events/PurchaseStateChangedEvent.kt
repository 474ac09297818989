package events

/** Posted on the event bus when the user's purchase state changes. */
class PurchaseStateChangedEvent
