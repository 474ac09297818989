package tracking

import android.content.Context
import app.analytics.EventLogger

/** Logs the steps of the start's resource downloads as analytics events. */
object TrackingHelper {
    @JvmStatic
    fun trackCategoryDownload(context: Context, step: String) {
        EventLogger.logEvent(context, "category_download", step)
    }
}
