package events;

/** Posted when the app is brought back by a new intent. */
public final class NewIntentEvent {
}
