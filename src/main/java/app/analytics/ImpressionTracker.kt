package app.analytics

import android.content.Context

/** Reports that a locked or unlocked article was opened. */
object ImpressionTracker {
    enum class ImpressionType {
        LOCKED,
        UNLOCKED
    }

    @JvmStatic
    fun record(context: Context, type: ImpressionType) {
        AnalyticsLogger.logEvent(context, "insight_open", type.name.lowercase(), true)
    }
}
