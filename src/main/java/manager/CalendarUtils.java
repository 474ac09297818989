package manager;

import java.util.Calendar;

/** Calendar helpers of the result page. */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    /** Sets two fields (e.g. second and millisecond to 0) and returns the time. */
    public static long setAndGetTimeInMillis(Calendar calendar, int field1, int value1, int field2, int value2) {
        calendar.set(field1, value1);
        calendar.set(field2, value2);
        return calendar.getTimeInMillis();
    }
}
