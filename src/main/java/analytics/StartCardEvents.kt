package analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports of the start card on the processing page. */
object StartCardEvents {
    @JvmStatic
    fun logShow(context: Context) {
        AnalyticsLogger.logEvent(context, "processing_start_card", "show", true)
    }
}
