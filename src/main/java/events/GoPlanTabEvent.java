package events;

/** Asks the main screen to show its plan tab. */
public final class GoPlanTabEvent {
}
