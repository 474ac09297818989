package dates

import java.util.Calendar

object CalendarUtils {
    /** Sets the given calendar to the first time and returns a new calendar set to the second. */
    @JvmStatic
    fun prepareCalendars(calendar: Calendar, firstMillis: Long, secondMillis: Long): Calendar {
        calendar.timeInMillis = firstMillis
        val other = Calendar.getInstance()
        other.timeInMillis = secondMillis
        return other
    }
}
