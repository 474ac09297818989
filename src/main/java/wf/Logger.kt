package wf

import android.util.Log

/** Tagged logging: Logger.tag("X").d("message") writes the message under tag X. */
class Logger {
    companion object {
        @JvmStatic
        fun tag(tag: String): Tagged = Tagged(tag)

        /** A line under this logger's own tag. */
        @JvmStatic
        fun log(message: String) = Tagged("Logger").log(message)
    }

    class Tagged(val tag: String) {
        fun d(message: String) {
            Log.d(tag, message)
        }

        fun log(message: String) {
            Log.i(tag, message)
        }
    }
}
