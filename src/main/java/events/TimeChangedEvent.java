package events;

/** Posted when the clock, the date or the time zone changes. */
public final class TimeChangedEvent {
}
