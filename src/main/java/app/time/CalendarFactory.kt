package app.time

import java.util.Calendar

/** Calendars set to a moment with one field overridden. */
object CalendarFactory {
    /** A calendar at [timeMillis] with [field] set to [value]; [name] names the calendar for messages. */
    @JvmStatic
    fun create(field: Int, value: Int, timeMillis: Long, name: String): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        calendar.set(field, value)
        return calendar
    }
}
