package tracking

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports the choices made on the choose-a-plan pages. */
object ChoiceLogger {
    @JvmStatic
    fun log(context: Context, event: String) {
        AnalyticsLogger.logEvent(context, event, "", true)
    }
}
