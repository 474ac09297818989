package weeklyplan

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports the first pick of a weekly plan (reported once per install). */
object WeeklyPlanCheck {
    private const val KEY = "ps_once_weekly_plan_first_pick"

    @JvmStatic
    fun check(context: Context) {
        val store = app.ui2.PreferenceStore2.getInstance(context)
        if (store.getBoolean(KEY, false)) return
        store.putBoolean(KEY, true)
        AnalyticsLogger.logEvent(context, "weekly_plan_first_pick", "", true)
    }
}
