/*
 * Holds the on/off switch for the running-fast reminder in the private "fasting_reminder"
 * preferences file; until setEnabled writes a value, isEnabled reports on.
 */
package tracking

import android.content.Context
import android.content.SharedPreferences

/** The switch for the reminder that a fast is still running. */
class FastingReminder private constructor(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("fasting_reminder", Context.MODE_PRIVATE)

    fun isEnabled(): Boolean = prefs.getBoolean("enabled", true)

    fun setEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("enabled", enabled).apply()
    }

    companion object {
        @Volatile
        private var instance: FastingReminder? = null

        /**
         * Double-checked creation under the companion's lock; keeping the application context
         * means the shared instance holds no activity.
         */
        @JvmStatic
        fun getInstance(context: Context): FastingReminder =
            instance ?: synchronized(this) { instance ?: FastingReminder(context.applicationContext).also { instance = it } }
    }
}
