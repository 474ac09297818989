package events;

/** Closes the plan list and the challenge list (the plan list posts it once a plan picked from it was started). */
public final class CloseEvent {
}
