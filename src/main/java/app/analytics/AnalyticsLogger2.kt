package app.analytics

import android.content.Context
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The app's event log. */
object AnalyticsLogger2 {
    /** The one logger (for callers that ask for an instance). */
    @JvmStatic
    fun getInstance(context: Context): AnalyticsLogger2 = this

    /** Logs an event through [AnalyticsLogger]. */
    fun logEvent(context: Context, category: String, content: String, toFirebase: Boolean) {
        AnalyticsLogger.logEvent(context, category, content, toFirebase)
    }

    /** The type of the page the user saw last. */
    @JvmField
    var lastPageType: String = ""

    object EventLogger {
        private const val IAP_LOG = "iap_log.txt"

        /** Appends a timestamped line to the purchase log file in the app's files folder. */
        @JvmStatic
        fun logIapToFile(context: Context, message: String) {
            try {
                val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
                File(context.filesDir, IAP_LOG).appendText("$time $message\n")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** Appends a timestamped line to the event log file in the app's files folder. */
        @JvmStatic
        fun logToFile(context: Context, message: String) {
            try {
                val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
                File(context.filesDir, "event_log.txt").appendText("$time $message\n")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** Writes an app event to the log. */
        @JvmStatic
        fun logEvent(context: Context, message: String) {
            Log.i("event", message)
        }

        /** Records a purchase-flow fault in the log and the purchase log file. */
        @JvmStatic
        fun trackIapException(context: Context, message: String) {
            Log.e("iap", message)
            logIapToFile(context, "exception: $message")
        }
    }
}
