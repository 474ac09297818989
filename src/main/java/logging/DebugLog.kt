package logging

import android.content.Context
import android.util.Log

/** Debug log lines. */
class DebugLog {
    companion object {
        /** The lowest level that the debug log writes (app/mine/FileSizeCheck reads it). */
        @JvmStatic
        val level: Int = Log.DEBUG

        @JvmStatic
        fun log(tag: String, message: String) {
            Log.d(tag, message)
        }

        /** A line logged under the calling screen's name. */
        @JvmStatic
        fun log(context: Context, message: String) = log(context.javaClass.simpleName, message)

        /** Saves a line to the debug log. */
        @JvmStatic
        fun save(context: Context, message: String) = log(context, message)
    }
}
