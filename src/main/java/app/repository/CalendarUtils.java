/*
 * Sets two fields on the caller's Calendar, reading each argument pair as a field index followed
 * by its value, and returns the resulting epoch millis.
 */
package app.repository;

import java.util.Calendar;

public final class CalendarUtils {
    public static long toMillis(Calendar cal, int weekYear, int weekOfYear, int dayOfWeek, int timezone) {
        cal.set(weekYear, weekOfYear);
        cal.set(dayOfWeek, timezone);
        return cal.getTimeInMillis();
    }
}
