package dateutil;

import java.util.Calendar;

/** Calendar-day arithmetic of the weekly plan editor. */
public final class DayUtils {
    private DayUtils() {
    }

    /** The day key (yyyyMMdd) of the time; {@code calendar} is set to it. */
    public static long toDayKey(long timeMillis, Calendar calendar) {
        calendar.setTimeInMillis(timeMillis);
        return calendar.get(Calendar.YEAR) * 10000L + (calendar.get(Calendar.MONTH) + 1) * 100L + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Whether the day of {@code first} comes after the day of {@code second}. */
    public static boolean isAfterDay(long first, long second) {
        return !isSameDay(first, second) && first > second;
    }
}
