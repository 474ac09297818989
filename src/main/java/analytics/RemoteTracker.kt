package analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Events sent to the remote analytics only. Gap of the first commit, written from its caller (ChristmasDiscountDialogActivity). */
class RemoteTracker private constructor(private val context: Context) {
    fun track(event: String) {
        AnalyticsLogger.logEvent(context, "remote", event, true)
    }

    companion object {
        @Volatile
        private var instance: RemoteTracker? = null

        @JvmStatic
        fun getInstance(context: Context): RemoteTracker =
            instance ?: synchronized(this) {
                instance ?: RemoteTracker(context.applicationContext).also { instance = it }
            }
    }
}
