/*
 * Tells whether two epoch-millisecond instants fall in the same calendar week, with both read in
 * GMT.
 */
package app.fasting.ui

import kotlin.Function2
import java.util.Calendar
import java.util.TimeZone

class SameWeekFunction : Function2<Long, Long, Boolean> {
    override fun invoke(now: Long, before: Long): Boolean {
        val nowCalendar = Calendar.getInstance()
        nowCalendar.timeZone = TimeZone.getTimeZone("GMT+00:00")
        nowCalendar.timeInMillis = now

        val beforeCalendar = Calendar.getInstance()
        beforeCalendar.timeZone = TimeZone.getTimeZone("GMT+00:00")
        beforeCalendar.timeInMillis = before
        // The week-based year must match as well as the week number. The start of a week follows
        // the default locale's Calendar, so 31 Dec and 1 Jan can share a week.
        return nowCalendar.get(Calendar.WEEK_OF_YEAR) == beforeCalendar.get(Calendar.WEEK_OF_YEAR) &&
                nowCalendar.weekYear == beforeCalendar.weekYear
    }
}
