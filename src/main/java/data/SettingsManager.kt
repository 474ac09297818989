package data

import android.content.Context

/** Switches of the fasting page (new) kept in the "app_settings" preferences. */
class SettingsManager private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /** The countdown goes on past the planned end (over-fast). */
    fun isOverFastEnabled(): Boolean = prefs.getBoolean("over_fast_enabled", true)

    companion object {
        @Volatile
        private var instance: SettingsManager? = null

        fun getInstance(context: Context): SettingsManager =
            instance ?: synchronized(this) { instance ?: SettingsManager(context).also { instance = it } }
    }
}
