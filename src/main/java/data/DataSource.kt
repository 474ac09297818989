package data

import android.content.Context
import android.content.SharedPreferences

/** Switches that the debug page and the trigger pages turn on, kept in shared preferences. */
class DataSource private constructor(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("debug_data_source", Context.MODE_PRIVATE)

    fun settings(): Config = Config(prefs)

    /** Whether the debug configuration is switched on. */
    class Config(private val prefs: SharedPreferences) {
        fun isEnabled(): Boolean = prefs.getBoolean("config_enabled", false)

        /** Forgets every switch. */
        fun reset() {
            prefs.edit().clear().apply()
        }

        fun setEnabled(enabled: Boolean) {
            prefs.edit().putBoolean("config_enabled", enabled).apply()
        }
    }

    companion object {
        @Volatile
        private var instance: DataSource? = null

        @JvmStatic
        fun getInstance(context: Context): DataSource =
            instance ?: synchronized(this) { instance ?: DataSource(context.applicationContext).also { instance = it } }
    }
}
