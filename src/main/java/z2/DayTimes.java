package z2;

/** The user's three meal times of one kind of day, in milliseconds after midnight. */
public final class DayTimes {
    public final long morningMillis;
    public final long noonMillis;
    public final long eveningMillis;

    public DayTimes(long morningMillis, long noonMillis, long eveningMillis) {
        this.morningMillis = morningMillis;
        this.noonMillis = noonMillis;
        this.eveningMillis = eveningMillis;
    }
}
