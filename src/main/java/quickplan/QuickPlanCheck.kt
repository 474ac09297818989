package quickplan

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports the first pick of a quick plan (reported once per install). */
object QuickPlanCheck {
    private const val KEY = "ps_once_quick_plan_first_pick"

    @JvmStatic
    fun check(context: Context) {
        val store = app.ui2.PreferenceStore2.getInstance(context)
        if (store.getBoolean(KEY, false)) return
        store.putBoolean(KEY, true)
        AnalyticsLogger.logEvent(context, "quick_plan_first_pick", "", true)
    }
}
