/*
 * A stored flag gates one analytics event: the first call finds it unset, sets it and logs.
 */
package quickstart

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports the first quick start (reported once per install). */
object QuickStartCheck {
    private const val KEY = "ps_once_quick_start_first_pick"

    @JvmStatic
    fun check(context: Context) {
        val store = app.ui2.PreferenceStore2.getInstance(context)
        if (store.getBoolean(KEY, false)) return
        // The flag is set before logging, so later calls return at the check above.
        store.putBoolean(KEY, true)
        AnalyticsLogger.logEvent(context, "quick_start_first_pick", "", true)
    }
}
