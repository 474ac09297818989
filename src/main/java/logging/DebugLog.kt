package logging

import android.util.Log

/** Debug log lines. */
object DebugLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
