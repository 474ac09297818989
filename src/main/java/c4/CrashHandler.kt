package c4

import android.app.Application
import app.feedback3.LogHelper

/** Writes an uncaught exception to the app's log, then lets the system's handler end the process. */
class CrashHandler(private val app: Application) : Thread.UncaughtExceptionHandler {
    private val systemHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            LogHelper.logWithException(app, "crash in " + thread.name, throwable)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        systemHandler?.uncaughtException(thread, throwable)
    }
}
