package events;

/** Tells the main screen that a flow on top of it has finished; it shows its tip. */
public final class FinishActivityEvent {
}
