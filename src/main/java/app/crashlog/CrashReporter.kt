package app.crashlog

import android.util.Log
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume

/** Writes the app's diagnostic messages to the log, each under its tag or category. */
object CrashReporter {
    @JvmStatic
    fun log(message: String, tag: String) {
        Log.i(tag, message)
    }

    /** Reports a problem worth a look (e.g. a purchase report that could not be sent). */
    @JvmStatic
    fun report(message: String, tag: String) {
        Log.w(tag, message)
    }

    /** Reports a caught exception ([level]: how grave, as the caller rates it). */
    @JvmStatic
    fun report(e: Throwable, level: Int) {
        logException(e, level)
    }

    /** Logs a report's [message] under [tag]. */
    @JvmStatic
    fun logCrash(message: String, tag: String) {
        Log.i(tag, message)
    }

    /** Logs a caught exception ([level]: how grave, as the caller rates it). */
    @JvmStatic
    @JvmOverloads
    fun logException(e: Throwable, level: Int = 0) {
        Log.w("CrashReporter", "level " + level, e)
    }

    /** Logs a message of the background work. */
    @JvmStatic
    fun logMessage(message: String) {
        Log.i("CrashReporter", message)
    }

    /** Logs that the event [tag] happened (with an optional [message]). */
    @JvmStatic
    fun logEvent(tag: String, message: String) {
        Log.i(tag, message)
    }

    /** Writes [text] to the log file [name] under the app's log folder (AppConfigHolder). */
    @JvmStatic
    fun writeLog(name: String, text: String) {
        val base = AppConfigHolder.getConfig()?.basePath ?: return
        try {
            val file = java.io.File(base, name)
            file.parentFile?.mkdirs()
            file.writeText(text)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun logCategory(message: String, category: String) {
        Log.i(category, message)
    }

    /**
     * Saves [content] (a crash report) as the log file "<category>_<tag>" under the log folder's
     * kvContent/ (LogWriteTask, on its own thread) and waits for it: true once it is written.
     */
    @JvmStatic
    fun write(content: String, tag: String, category: String): Boolean = runBlocking {
        suspendCancellableCoroutine { continuation ->
            Thread(LogWriteTask(continuation, category + "_" + tag, content)).start()
        }
    }

    /** The tag of a log written now: its date and time. */
    @JvmStatic
    fun currentTag(): String = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())

    /** Completes a waiting log write with [result], once. */
    @JvmStatic
    fun finish(callback: CancellableContinuation<Boolean>, result: Boolean) {
        if (callback.isActive) callback.resume(result)
    }

    /** Opens [file] for reading and writing, or null when it can't be opened. */
    @JvmStatic
    fun openRandomAccess(file: File): RandomAccessFile? = try {
        RandomAccessFile(file, "rw")
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
