package customweekly

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports the first opening of the custom weekly plan (reported once per install). */
object CustomWeeklyCheck {
    private const val KEY = "ps_once_custom_weekly_first_open"

    @JvmStatic
    fun check(context: Context) {
        val store = app.ui2.PreferenceStore2.getInstance(context)
        if (store.getBoolean(KEY, false)) return
        store.putBoolean(KEY, true)
        AnalyticsLogger.logEvent(context, "custom_weekly_first_open", "", true)
    }
}
