package u2;

/** Posted on the event bus to close the app's screens (back on the first guide page). */
public final class ExitAppEvent {
}
