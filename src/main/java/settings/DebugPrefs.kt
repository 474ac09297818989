package settings

import android.content.Context

/** Debug switches of the app (kept in shared preferences); debugMode shows ids beside the content. */
class DebugPrefs private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("debug_prefs", Context.MODE_PRIVATE)

    @JvmField
    var debugMode: Boolean = prefs.getBoolean("debug_mode", false)

    companion object {
        @Volatile
        private var instance: DebugPrefs? = null

        fun getInstance(context: Context): DebugPrefs =
            instance ?: synchronized(this) { instance ?: DebugPrefs(context.applicationContext).also { instance = it } }
    }
}
