package event;

/** Posted on the EventBus when the medal pages over the list should close (a medal dialog led elsewhere). */
public final class DismissEvent {
}
