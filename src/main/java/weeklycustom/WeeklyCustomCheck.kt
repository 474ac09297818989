package weeklycustom

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports the first opening of the weekly custom plan page (reported once per install). */
object WeeklyCustomCheck {
    private const val KEY = "ps_once_weekly_custom_first_open"

    @JvmStatic
    fun check(context: Context) {
        val store = app.ui2.PreferenceStore2.getInstance(context)
        if (store.getBoolean(KEY, false)) return
        store.putBoolean(KEY, true)
        AnalyticsLogger.logEvent(context, "weekly_custom_first_open", "", true)
    }
}
