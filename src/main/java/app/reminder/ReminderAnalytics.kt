package app.reminder

import android.content.Context
import app.analytics.AnalyticsLogger

/**
 * Reports reminders that the user turned on. Gap of the first commit, written from its caller
 * (guide/ActionHandler kind 1 and the reminder permission callbacks: once the permission is granted, the
 * reminder kind is logged).
 */
object ReminderAnalytics {
    @JvmStatic
    fun log(context: Context, type: ReminderType) {
        AnalyticsLogger.logEvent(context, "reminder", type.label, true)
    }

    /** [log] under the name the reminder permission callbacks (PersistResultCallback, SettingsResultCallback) call. */
    fun scheduleReminder(context: Context, type: ReminderType) = log(context, type)
}
