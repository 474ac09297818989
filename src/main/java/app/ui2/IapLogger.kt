package app.ui2

import android.util.Log

/** Debug lines of the billing and ad flows, kept in the log. */
object IapLogger {
    @JvmStatic
    fun uploadDebugInfo(text: String) {
        Log.i("IapLogger", text)
    }
}
