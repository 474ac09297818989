package events;

/** Asks the main screen to lay out again, e.g. after the bottom banner was shown or hidden. */
public final class UpdateLayoutEvent {
}
