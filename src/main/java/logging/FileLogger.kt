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
}
