package settings;

/** Arithmetic of day keys (yyyyMMdd as a number). */
public final class TimeMath {
    private TimeMath() {
    }

    /** The day key of {@code yearPart} (year times 10000) plus the month times {@code monthFactor} plus the day. */
    public static long dateKey(long month, int monthFactor, long yearPart, int day) {
        return yearPart + month * monthFactor + day;
    }
}
