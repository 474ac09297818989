package utils

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

/** Texts of a moment in the device's 12/24 hour format. */
object TimeFormat {

    /** The clock time, e.g. 18:30 or 6:30 PM. */
    @JvmStatic
    fun formatTime(context: Context, timeMillis: Long): String =
        DateFormat.getTimeFormat(context).format(Date(timeMillis))

    @JvmStatic
    fun formatClockTime(context: Context, timeMillis: Long): String = formatTime(context, timeMillis)

    /** The date and the clock time, e.g. 12/17/26 18:30. */
    @JvmStatic
    fun formatDateTime(context: Context, timeMillis: Long): String =
        DateFormat.getDateFormat(context).format(Date(timeMillis)) + " " + formatTime(context, timeMillis)
}
