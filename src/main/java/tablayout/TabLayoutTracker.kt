package tablayout

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports that the plan page showed its tab layout. */
object TabLayoutTracker {
    @JvmStatic
    fun onShow(context: Context) {
        AnalyticsLogger.logEvent(context, "plan_tab_layout_show", "", true)
    }
}
