package wf

import android.util.Log

/** Tagged logging: Logger.tag("X").d("message") writes the message under tag X. */
object Logger {

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    class Tagged(val tag: String) {
        fun d(message: String) {
            Log.d(tag, message)
        }

        fun log(message: String) {
            Log.i(tag, message)
        }
    }
}
