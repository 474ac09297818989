package app.util2

import java.util.Calendar
import java.util.Date

/** Gap of the first commit, written from its caller (`app/explore/click/PlanActionHandler` kind 1): calendar days between dates. */
object DateUtils {
    private fun dayStart(date: Date): Long = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** Calendar days from the day of [from] to the day of [to] (negative when [to] is earlier). */
    @JvmStatic
    fun daysBetween(from: Date, to: Date): Long = Math.round((dayStart(to) - dayStart(from)) / 86_400_000.0)

    @JvmStatic
    fun isSameDay(a: Date, b: Date): Boolean = dayStart(a) == dayStart(b)
}
