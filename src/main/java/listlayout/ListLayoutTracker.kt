package listlayout

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports that the plan page showed its list layout. */
object ListLayoutTracker {
    @JvmStatic
    fun onShow(context: Context) {
        AnalyticsLogger.logEvent(context, "plan_list_layout_show", "", true)
    }
}
