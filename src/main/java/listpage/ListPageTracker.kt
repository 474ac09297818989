package listpage

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports that the plan list page was shown. */
object ListPageTracker {
    @JvmStatic
    fun onShow(context: Context) {
        AnalyticsLogger.logEvent(context, "plan_list_page_show", "", true)
    }
}
