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

    /** The weekday of [timeMillis], as the device's language names it. */
    @JvmStatic
    fun dayName(context: android.content.Context, timeMillis: Long): String =
        java.text.SimpleDateFormat("EEEE", context.resources.configuration.locales[0]).format(java.util.Date(timeMillis))

    /** The day of [dayMillis] at the clock time of [timeMillis]. */
    @JvmStatic
    fun moveTo(dayMillis: Long, timeMillis: Long): Long = startOfDay(dayMillis) + (timeMillis - startOfDay(timeMillis))

    /** [timeMillis] moved by [days] calendar days. */
    @JvmStatic
    fun addDays(timeMillis: Long, days: Int): Long {
        val calendar = getCalendar(timeMillis, false)
        calendar.add(Calendar.DATE, days)
        return calendar.timeInMillis
    }

    /** A length of time in milliseconds. */
    @JvmStatic
    fun offset(hours: Int = 0, minutes: Int = 0): Long = (hours * 60L + minutes) * 60_000L
}
