package app.data

import android.content.Context

/**
 * The app's stored numbers, in the "app_settings" preferences. Gap of the first commit, written from its
 * caller (`app/mine/ClickHandler` saves the profile card's "is_smrp" value; `app.premium.ui.AppSettings` reads it).
 */
class SharedPrefs private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /** Stores [value] under [key]. */
    fun saveInt(value: Int, key: String) {
        prefs.edit().putInt(key, value).apply()
    }

    /** The number stored under [key], 0 if none. */
    fun getInt(key: String): Int = prefs.getInt(key, 0)

    companion object {
        @Volatile
        private var instance: SharedPrefs? = null

        @JvmStatic
        fun getInstance(context: Context): SharedPrefs =
            instance ?: synchronized(this) { instance ?: SharedPrefs(context.applicationContext).also { instance = it } }
    }
}
