package time;

import java.util.Calendar;

/** Calendar helpers. */
public final class DateRange {
    private DateRange() {
    }

    /** Sets two calendar fields (e.g. SECOND = 0, MILLISECOND = 0) and returns the time in millis. */
    public static long setAndGetMillis(Calendar calendar, int field1, int value1, int field2, int value2) {
        calendar.set(field1, value1);
        calendar.set(field2, value2);
        return calendar.getTimeInMillis();
    }
}
