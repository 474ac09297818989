/*
 * Uncaught-exception handler that writes the thread name, thread ID and stack trace through
 * CrashReporter, then hands the exception to the earlier handler if one was supplied.
 */
package app.crashlog

import gc.BaseCrashHandler as ThreadHandlerBase
import java.io.PrintWriter
import java.io.StringWriter

// Handles uncaught exceptions and forwards them to the reporter
class CrashHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : ThreadHandlerBase() {

    override fun uncaughtException(t: Thread, e: Throwable) {
        val config = AppConfigHolder.config
        val threadName = t.name
        val threadId = t.id
        val exceptionInfo = StringWriter().also { e.printStackTrace(PrintWriter(it)) }.toString()
        // For example, thread "main" with ID 1 gives "Thread:main_1==>" followed by the printed
        // stack trace.
        val content = StringBuilder("Thread:").run {
            append(threadName).append("_").append(threadId)
            append("==>").append(exceptionInfo).toString()
        }
        CrashReporter.write(content, CrashReporter.currentTag(), "activity")
        // Delegation comes only after the write, so the report is recorded before the earlier
        // handler runs.
        defaultHandler?.let {
            LogBuffer.append("Custom exceptionHandler\uff0coldHandler")
            it.uncaughtException(t, e)
        }
    }
}
