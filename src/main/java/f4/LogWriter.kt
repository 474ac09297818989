/*
 * Appends timestamped lines, tagged with LogUser's id, to one text file per day under the app's
 * files folder.
 */
package f4

import android.content.Context
import dc.LogUser
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Appends log lines to a file per day in the app's log folder. */
object LogWriter {
    @JvmStatic
    fun logDir(context: Context): File = File(context.filesDir, "logs").apply { mkdirs() }

    @JvmStatic
    fun write(context: Context, message: String) {
        // Any failure is printed, not thrown, so logging never breaks the caller.
        try {
            val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
            val time = SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date())
            File(logDir(context), "log_$day.txt").appendText("$time [${LogUser.id}] $message\n")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
