package app.events

/** Events handed to queued listeners: each [Event] is invoked with one listener. */
class ListenerQueue {
    interface Event {
        fun invoke(it: Any?)
    }
}
