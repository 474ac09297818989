package event;

/** Asks the open hunger history pages (not the one picking a record) to close. */
public final class FinishEvent {
}
