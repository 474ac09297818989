package events;

/** Asks the main screen to show its daily tab. */
public final class GoDailyTabEvent {
}
