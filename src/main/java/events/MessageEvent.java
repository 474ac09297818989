package events;

/** Asks the open fasts page to close. */
public final class MessageEvent {
}
