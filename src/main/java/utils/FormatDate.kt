package utils

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import priritix.zero.fastingtracker.weightloss.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The date of [timeMillis] as a page title: "Today" for today when [relative], else the month and
 * day, with the weekday unless [short].
 */
fun formatDate(context: Context, timeMillis: Long, relative: Boolean, short: Boolean): String {
    if (relative && DateUtils.isToday(timeMillis)) {
        return context.getString(R.string.llw_today)
    }
    val locale = context.resources.configuration.locales[0]
    val pattern = DateFormat.getBestDateTimePattern(locale, if (short) "MMM d" else "EEE MMM d")
    return SimpleDateFormat(pattern, locale).format(Date(timeMillis))
}
