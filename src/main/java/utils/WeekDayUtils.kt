package utils

import android.content.Context
import java.text.DateFormatSymbols
import java.util.Calendar

/** The names of the week days, from the first day of the week of the user's locale. */
object WeekDayUtils {
    /** The seven names ([full]: long names, else short ones). */
    @JvmStatic
    fun getWeekDayNames(context: Context, full: Boolean): Array<String> {
        val locale = context.resources.configuration.locales[0]
        val symbols = DateFormatSymbols.getInstance(locale)
        val names = if (full) symbols.weekdays else symbols.shortWeekdays
        val first = Calendar.getInstance(locale).firstDayOfWeek
        return Array(7) { i -> names[(first - 1 + i) % 7 + 1] }
    }
}
