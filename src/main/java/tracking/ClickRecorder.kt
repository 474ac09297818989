package tracking

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports a click; [toFirebase] also sends it on. */
object ClickRecorder {
    @JvmStatic
    fun record(context: Context, event: String, toFirebase: Boolean) {
        AnalyticsLogger.logEvent(context, event, "", toFirebase)
    }
}
