package app.ads2;

/** Common base of the lazily made single-instance holders of this package. */
public abstract class SingletonBase {
    /** When the holder was last refreshed (ms since the epoch); 0 before the first refresh. */
    public long refreshedAt;

    /**
     * Starts the holder's state over, as the app does each time it comes to the front or goes to the
     * back: what it held for the last visit is stale. The ads SDK that would fill it again is a
     * stand-in that loads nothing, so only the time of the refresh is kept.
     */
    public void refresh() {
        refreshedAt = System.currentTimeMillis();
    }
}
