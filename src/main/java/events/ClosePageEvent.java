package events;

/** Posted on the EventBus when the medal list (and pages over it) should close. */
public final class ClosePageEvent {
}
