package app.ui2

import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates as the guide shows them. */
class DateFormatUtils {
    companion object {
        /** True when the context's layout runs right to left. */
        fun isRtl(context: android.content.Context): Boolean = ActivityUtils2.isRtl(context)

        /** A date with its year, e.g. "Mar 5, 2027". */
        fun formatFullDate(time: Long, locale: Locale, withWeekday: Boolean): String {
            val style = if (withWeekday) DateFormat.FULL else DateFormat.MEDIUM
            return DateFormat.getDateInstance(style, locale).format(Date(time))
        }

        /** A date without its year, e.g. "Mar 5". */
        fun formatShortDate(time: Long, locale: Locale, withWeekday: Boolean): String {
            val pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, if (withWeekday) "EEEMMMd" else "MMMd")
            return java.text.SimpleDateFormat(pattern, locale).format(Date(time))
        }

        fun isSameYear(first: Date, second: Date): Boolean = field(first, Calendar.YEAR) == field(second, Calendar.YEAR)

        fun isSameMonth(first: Date, second: Date): Boolean =
            isSameYear(first, second) && field(first, Calendar.MONTH) == field(second, Calendar.MONTH)

        private fun field(date: Date, field: Int): Int = Calendar.getInstance().apply { time = date }.get(field)
    }
}
