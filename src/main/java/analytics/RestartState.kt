package analytics

import android.content.Context
import android.content.SharedPreferences

/** Whether the timer restarts by itself after a fast, and where the last restart came from. */
class RestartState private constructor(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("restart_state", Context.MODE_PRIVATE)

    fun setAutoRestart(enabled: Boolean) {
        prefs.edit().putBoolean("auto_restart", enabled).apply()
    }

    fun setRestartFrom(source: String) {
        prefs.edit().putString("restart_from", source).apply()
    }

    companion object {
        @Volatile
        private var instance: RestartState? = null

        @JvmStatic
        fun get(context: Context): RestartState =
            instance ?: synchronized(this) { instance ?: RestartState(context.applicationContext).also { instance = it } }
    }
}
