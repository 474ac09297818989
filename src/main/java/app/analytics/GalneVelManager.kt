package app.analytics

import android.content.Context

/**
 * The food scan's analytics: the details page's rescan (`fasting/widget/ViewClickHandler` kind 5) is
 * reported here before the scanner opens. Gap of the first commit, written from its caller.
 */
class GalneVelManager private constructor(private val context: Context) {

    /** The user asked to scan the food of the details page again. */
    fun onRescan() {
        AnalyticsLogger2.EventLogger.logEvent(context, "food_rescan")
    }

    companion object {
        @Volatile
        private var instance: GalneVelManager? = null

        @JvmStatic
        fun getInstance(context: Context): GalneVelManager =
            instance ?: synchronized(this) {
                instance ?: GalneVelManager(context.applicationContext).also { instance = it }
            }
    }
}
