package events;

/** Asks the main screen to show its fasting tab. */
public final class GoFastingTabEvent {
}
