package helper

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports which screen the user enters from a home card. */
object ScreenTracker {

    enum class Screen { TIMELINE }

    fun enter(context: Context, screen: Screen) {
        AnalyticsLogger.logEvent(context, "screen_enter", screen.name.lowercase(), true)
    }
}
