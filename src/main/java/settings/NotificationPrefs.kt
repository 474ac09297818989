package settings

import android.content.Context
import android.content.SharedPreferences

/** Notification settings of the user, kept in the app's shared preferences. */
class NotificationPrefs private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Whether the fasting progress shows in the notification bar. */
    fun isNotificationBarOpen(): Boolean = prefs.getBoolean(KEY_NOTIFICATION_BAR, true)

    fun setNotificationBarOpen(open: Boolean) {
        prefs.edit().putBoolean(KEY_NOTIFICATION_BAR, open).apply()
    }

    companion object {
        private const val PREFS_NAME = "notification_prefs"
        private const val KEY_NOTIFICATION_BAR = "notification_bar_open"

        @Volatile
        private var instance: NotificationPrefs? = null

        fun getInstance(context: Context): NotificationPrefs =
            instance ?: synchronized(this) {
                instance ?: NotificationPrefs(context).also { instance = it }
            }
    }
}
