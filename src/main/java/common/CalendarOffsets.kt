package common

import java.util.Calendar

/** Calendars for times relative to another one. */
object CalendarOffsets {
    /** A copy of [base] moved to [targetMillis]; [startMillis] is the time the offset counts from. */
    @JvmStatic
    fun withOffset(base: Calendar, startMillis: Long, targetMillis: Long): Calendar {
        val calendar = base.clone() as Calendar
        calendar.timeInMillis = targetMillis
        return calendar
    }
}
