package tabpage

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports that the plan tab page was shown. */
object TabPageTracker {
    @JvmStatic
    fun onShow(context: Context) {
        AnalyticsLogger.logEvent(context, "plan_tab_page_show", "", true)
    }
}
