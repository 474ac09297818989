package app.ui2

import java.util.Calendar
import java.util.TimeZone

/** Day arithmetic of the body data pages. */
object TimeUtils {
    /** A calendar at the given time, in UTC when [utc] is set, else in the local zone. */
    @JvmStatic
    fun getCalendar(timeMillis: Long, utc: Boolean): Calendar {
        val calendar = if (utc) Calendar.getInstance(TimeZone.getTimeZone("UTC")) else Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        return calendar
    }

    /** Start (local midnight) of the day that holds the given time. */
    @JvmStatic
    fun getDayStartTime(timeMillis: Long): Long {
        val calendar = getCalendar(timeMillis, false)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
