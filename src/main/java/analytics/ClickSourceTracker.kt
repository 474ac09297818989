package analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports where a click on a plan came from. */
object ClickSourceTracker {
    enum class Source {
        PLAN_LIST
    }

    @JvmStatic
    fun record(context: Context, source: Source) {
        AnalyticsLogger.logEvent(context, "plan_click_source", source.name.lowercase(), true)
    }
}
