package events;

/** Posted when the user answered the app's own notification prompt. */
public final class NotificationPermissionEvent {
    private final boolean granted;

    public NotificationPermissionEvent(boolean granted) {
        this.granted = granted;
    }

    public boolean isGranted() {
        return granted;
    }
}
