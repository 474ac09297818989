package weeklydetail

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports the first opening of a weekly plan detail (reported once per install). */
object WeeklyDetailCheck {
    private const val KEY = "ps_once_weekly_detail_first_open"

    @JvmStatic
    fun check(context: Context) {
        val store = app.ui2.PreferenceStore2.getInstance(context)
        if (store.getBoolean(KEY, false)) return
        store.putBoolean(KEY, true)
        AnalyticsLogger.logEvent(context, "weekly_detail_first_open", "", true)
    }
}
