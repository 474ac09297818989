package app.ui2

import java.util.Calendar

/** Day codes (yyyyMMdd) of a time in a given calendar's time zone. */
object DateCodes {
    @JvmStatic
    fun toDateCodeWith(timeMillis: Long, calendar: Calendar): Long {
        val c = calendar.clone() as Calendar
        c.timeInMillis = timeMillis
        return c.get(Calendar.YEAR) * 10000L + (c.get(Calendar.MONTH) + 1) * 100L + c.get(Calendar.DAY_OF_MONTH)
    }
}
