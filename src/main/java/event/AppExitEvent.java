package event;

/** Posted on the EventBus when the app's pages close together (leaving the app): open pages finish. */
public final class AppExitEvent {
}
