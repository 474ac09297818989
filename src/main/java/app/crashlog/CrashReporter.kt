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

    @JvmStatic
    fun logCategory(message: String, category: String) {
        Log.i(category, message)
    }
}
