package common;

import java.util.Calendar;

/** Date helpers of the screens. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Start (00:00:00.000, local time) of the day that holds the given time. */
    public static long getDayStart(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** A value made on first use by {@code initializer}. */
    public static <T> kotlin.Lazy<T> lazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    /** A moment as the fast pages show it: its date and its clock time in the device's format. */
    public static String formatTime(android.content.Context context, long timeMillis) {
        return utils.TimeFormat.formatDateTime(context, timeMillis);
    }

    /** A day as the pages show it, in the device's date format. */
    public static String formatDate(android.content.Context context, long timeMillis) {
        return android.text.format.DateFormat.getDateFormat(context).format(new java.util.Date(timeMillis));
    }
}
