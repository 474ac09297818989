package events;

/** Posted on the EventBus when a flow started from the medal list finished: the list closes. */
public final class FinishPageEvent {
}
