package datetime;

import java.util.Calendar;

public final class DateTimeUtils {
    private DateTimeUtils() {
    }

    // A calendar at midnight of the day that holds the given time
    public static Calendar getDayStartCalendar(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static long getDayStartMillis(long timeMillis) {
        return getDayStartCalendar(timeMillis).getTimeInMillis();
    }

    // The same time of day, the given number of calendar days later
    public static long addDays(long timeMillis, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTimeInMillis();
    }
}
