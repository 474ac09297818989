package logging

import android.content.Context

/**
 * Gap of the first commit, written from its caller (app.fasting.handlers.CreateFastRecordAction):
 * writes one line to the app's debug log.
 */
object FileLogger {
    @JvmStatic
    fun write(context: Context, message: String) {
        DebugLog.save(context, message)
    }

    /** Another version's name (page.daily.DailyWeightActivity): the line goes to the same debug log ([file] names its old file). */
    @JvmStatic
    fun logToFile(context: Context, file: String, message: String) = write(context, message)
}
