package app.analytics

import android.content.Context

/** Sends a guide page's analytics event (once per event, as the guide's other events). */
object NotifyHelper {
    @JvmStatic
    fun notifyFoodLogged(context: Context, content: String) {
        GuideEvents.EventLogger.logEvent(context, content)
    }
}
