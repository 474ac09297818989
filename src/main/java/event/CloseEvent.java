package event;

/** Asks the open challenge list to close. */
public final class CloseEvent {
}
