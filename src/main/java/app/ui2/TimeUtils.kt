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

    /** As [getDayStartTime]. */
    @JvmStatic
    fun startOfDay(timeMillis: Long): Long = getDayStartTime(timeMillis)

    /** Whether [timeMillis] is the very start of its day, [dayStartMillis]. */
    @JvmStatic
    fun isStartOfDay(timeMillis: Long, dayStartMillis: Long): Boolean = timeMillis == dayStartMillis

    /** Calendar days from the day of [startMillis] to the day of [endMillis]. */
    @JvmStatic
    fun daysBetween(startMillis: Long, endMillis: Long): Int {
        val start = getCalendar(getDayStartTime(startMillis), false)
        val end = getDayStartTime(endMillis)
        var days = 0
        while (start.timeInMillis < end) {
            start.add(Calendar.DATE, 1)
            days++
        }
        return days
    }
}
