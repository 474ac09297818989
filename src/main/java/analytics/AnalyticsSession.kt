package analytics

import android.content.Context

/** The analytics session: refreshed on each fasting action, it notes when the user was last active. */
object AnalyticsSession {
    @JvmStatic
    fun refresh(context: Context) {
        context.applicationContext.getSharedPreferences("analytics_session", Context.MODE_PRIVATE)
            .edit().putLong("last_active", System.currentTimeMillis()).apply()
    }
}
