package gc

import dc.LoggerInit
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/** Saves the crash's stack trace for the next start ([CrashLogTask]), then hands the crash to [next]. */
class ChainedCrashHandler(private val next: Thread.UncaughtExceptionHandler?) : BaseCrashHandler() {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            val writer = StringWriter()
            throwable.printStackTrace(PrintWriter(writer))
            File(LoggerInit.context.filesDir, CrashLogTask.CRASH_FILE).writeText(writer.toString())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        next?.uncaughtException(thread, throwable)
    }
}
