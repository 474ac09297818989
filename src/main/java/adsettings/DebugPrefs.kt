package adsettings

import android.content.Context
import android.content.SharedPreferences

/** Debug switches and the ad-test choices of the debug screens, kept in their own preferences file. */
class DebugPrefs private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("debug_prefs", Context.MODE_PRIVATE)

    fun getHValue(): String = prefs.getString(KEY_H, "") ?: ""

    fun getIValue(): String = prefs.getString(KEY_I, "") ?: ""

    fun getJValue(): String = prefs.getString(KEY_J, "") ?: ""

    /** Stores the choices of one group, named by its key. */
    fun setValue(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun isDebug(): Boolean = prefs.getBoolean(KEY_DEBUG, false)

    fun setDebug(debug: Boolean) {
        prefs.edit().putBoolean(KEY_DEBUG, debug).apply()
    }

    companion object {
        const val KEY_H = "debug_ad_h"
        const val KEY_I = "debug_ad_i"
        const val KEY_J = "debug_ad_j"
        const val KEY_K = "debug_ad_k"
        private const val KEY_DEBUG = "debug_is_debug"

        @Volatile
        private var instance: DebugPrefs? = null

        fun getInstance(context: Context): DebugPrefs =
            instance ?: synchronized(this) {
                instance ?: DebugPrefs(context).also { instance = it }
            }
    }
}
