package events;

/** Closes the plan list (posted once a plan picked from it was started). */
public final class CloseEvent {
}
