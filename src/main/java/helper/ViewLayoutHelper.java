package helper;

/** Rounding of the week plan editor's times. */
public final class ViewLayoutHelper {
    private ViewLayoutHelper() {
    }

    /** The time (milliseconds) rounded to the nearest whole minute. */
    public static long snapMillis(long millis) {
        return Math.round(millis / 60000.0) * 60000L;
    }
}
