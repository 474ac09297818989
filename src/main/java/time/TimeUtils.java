package time;

/** Time spans in milliseconds. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** Days, hours, minutes and seconds together in milliseconds (a time of day when days is 0). */
    public static long toMillis(int days, int hours, int minutes, int seconds) {
        return ((((days * 24L) + hours) * 60L + minutes) * 60L + seconds) * 1000L;
    }

    /** The start of the day of a date code (yyyyMMdd) in milliseconds, in {@code calendar} (a new one when null). */
    public static long toTimestamp(long dateCode, java.util.Calendar calendar) {
        java.util.Calendar c = calendar != null ? calendar : java.util.Calendar.getInstance();
        c.clear();
        c.set((int) ((dateCode / 10000) % 10000), (int) ((dateCode / 100) % 100) - 1, (int) (dateCode % 100));
        return c.getTimeInMillis();
    }
}
