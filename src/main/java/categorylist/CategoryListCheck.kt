package categorylist

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports the first opening of a plan category list (reported once per install). */
object CategoryListCheck {
    private const val KEY = "ps_once_plan_category_list_first_open"

    @JvmStatic
    fun check(context: Context) {
        val store = app.ui2.PreferenceStore2.getInstance(context)
        if (store.getBoolean(KEY, false)) return
        store.putBoolean(KEY, true)
        AnalyticsLogger.logEvent(context, "plan_category_list_first_open", "", true)
    }
}
