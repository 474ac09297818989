package utils

import java.util.Calendar
import java.util.TimeZone

/** Day numbers of the daily page: yyyyMMdd as a Long (e.g. 20190106). */
object DateUtils {

    /** The day number of [calendar]'s date. */
    @JvmStatic
    fun getDateNumber(calendar: Calendar): Long =
        calendar.get(Calendar.YEAR) * 10000L + (calendar.get(Calendar.MONTH) + 1) * 100L + calendar.get(Calendar.DAY_OF_MONTH)

    /** The day number of the local date at [timeMillis]. */
    @JvmStatic
    fun toDateNumber(timeMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        return getDateNumber(calendar)
    }

    /** A calendar at the start of day [dateNumber]; [local] keeps the device's time zone, else GMT. */
    @JvmStatic
    fun getCalendar(dateNumber: Long, local: Boolean): Calendar {
        val calendar = Calendar.getInstance()
        calendar.clear()
        if (!local) {
            calendar.timeZone = TimeZone.getTimeZone("GMT+00:00")
        }
        calendar.set(
            (dateNumber / 10000).toInt(),
            ((dateNumber / 100) % 100).toInt() - 1,
            (dateNumber % 100).toInt()
        )
        return calendar
    }

    /** The calendar of day key [key] (yyyyMMdd), as [getCalendar]. */
    @JvmStatic
    fun keyToCalendar(key: Long, local: Boolean): Calendar = getCalendar(key, local)

    /** A calendar at [timeMillis]. */
    @JvmStatic
    fun calendarOf(timeMillis: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        return calendar
    }

    /** Whether the two times fall in the same week, weeks starting on [firstDayOfWeek] (Calendar.SUNDAY = 1). */
    @JvmStatic
    fun isSameWeek(millisA: Long, millisB: Long, firstDayOfWeek: Int): Boolean =
        app.ui2.DateHelpers.DateHelper.isSameWeek(millisA, millisB, firstDayOfWeek)

    /** The local midnight that starts the day of [timeMillis]. */
    @JvmStatic
    fun startOfDay(timeMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /** A calendar at [timeMillis]; [local] keeps the device's time zone, else GMT. */
    @JvmStatic
    fun toCalendar(timeMillis: Long, local: Boolean): Calendar {
        val calendar = Calendar.getInstance()
        if (!local) {
            calendar.timeZone = TimeZone.getTimeZone("GMT+00:00")
        }
        calendar.timeInMillis = timeMillis
        return calendar
    }

    /** The day key (yyyyMMdd) of [calendar]'s date (as [getDateNumber]). */
    @JvmStatic
    fun toDateKey(calendar: Calendar): Long = getDateNumber(calendar)

    /** A calendar at [timeMillis] (as [toCalendar]; null for now). */
    @JvmStatic
    fun toCalendar(timeMillis: Long?, local: Boolean): Calendar = toCalendar(timeMillis ?: System.currentTimeMillis(), local)

    /** The local midnight that starts the day of [timeMillis] (as [startOfDay]). */
    @JvmStatic
    fun normalizeDay(timeMillis: Long?): Long = startOfDay(timeMillis ?: System.currentTimeMillis())

    /** The calendar of day key [key] (as [getCalendar]). */
    @JvmStatic
    fun dateKeyToCalendar(key: Long, local: Boolean): Calendar = getCalendar(key, local)

    /** Moves [calendar] to the last millisecond of its day. */
    @JvmStatic
    fun setEndOfDay(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
    }
}
