package u2;

/** Posted on the event bus when the splash should close (its work was taken over). */
public final class SplashEvent {
}
