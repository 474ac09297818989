package app.analytics

import android.content.Context

/** Events of the medal pages. Gap of the first commit (ActivityActionHandler). */
object MedalEventTracker {
    /** A medal ([medalId]) was tapped on a medal list. */
    @JvmStatic
    fun trackMedalClick(context: Context, medalId: String) {
        EventLogger.logEvent(context, "medal_click", medalId)
    }
}
