package events;

/** Posted when the main screen is up, so the splash screen closes. */
public final class SplashFinishEvent {
}
