package app.analytics

import android.content.Context

/** Reports which retention test group (A/B) the user is in. */
object RetentionTracker {
    @JvmStatic
    fun logGroup(context: Context, group: String) {
        AnalyticsLogger.logEvent(context, "retention_group", group, true)
    }
}
