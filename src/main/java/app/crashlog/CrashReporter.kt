package app.crashlog

import android.util.Log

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

    /** Logs a report's raw payload under [tag]. */
    @JvmStatic
    fun logCrash(message: String, tag: String) {
        Log.i(tag, message)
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
}
