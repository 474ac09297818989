package times

import java.util.Calendar

object CalendarFields {
    /** Sets two fields of the calendar and returns its time in millis. */
    @JvmStatic
    fun setAndGetTime(calendar: Calendar, field1: Int, value1: Int, field2: Int, value2: Int): Long {
        calendar.set(field1, value1)
        calendar.set(field2, value2)
        return calendar.timeInMillis
    }
}
