package app.repository

import android.content.Context

/** App-wide switches kept in the "app_settings" preferences. */
object AppSettings {
    private const val PREFS = "app_settings"

    /** Whether the user is in the simplified-fasting group (group B of the retention reports). */
    @JvmStatic
    fun isEnabled(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("simple_fasting_enabled", false)

    /** Whether notices can be shown: the app may post notifications. */
    @JvmStatic
    fun isNoticeEnabled(context: Context): Boolean =
        androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Whether reminders can be shown (notifications allowed). */
    @JvmStatic
    fun isReminderEnabled(context: Context): Boolean = isNoticeEnabled(context)
}
