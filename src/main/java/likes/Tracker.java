package likes;

/** When the likes page last showed the user's likes (milliseconds; 0 before it ever did). */
public final class Tracker {
    public static final Tracker INSTANCE = new Tracker();
    public long lastShown;

    private Tracker() {
    }

    public final void update() {
        lastShown = System.currentTimeMillis();
    }
}
