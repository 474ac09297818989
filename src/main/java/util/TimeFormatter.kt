package util

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

/** Formats a meal's time for its title: the day and the clock time, as the device shows them. */
object TimeFormatter {
    @JvmStatic
    fun format(context: Context, timeMillis: Long): String {
        val date = Date(timeMillis)
        return DateFormat.getMediumDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date)
    }

    /** The clock time of [timeMillis], as the device shows it. */
    @JvmStatic
    fun formatTime(context: Context, timeMillis: Long): String = DateFormat.getTimeFormat(context).format(Date(timeMillis))
}
