package events;

/** Asks the main screen to show its learn tab. */
public final class GoLearnTabEvent {
}
