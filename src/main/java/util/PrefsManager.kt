package util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's plain key-value settings: writes gather in one editor until [commit]. Gap of the first
 * commit, written from its callers (JalriBexSearchActivity).
 */
class PrefsManager private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    private var editor: SharedPreferences.Editor? = null

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        edit().putBoolean(key, value)
    }

    fun putLong(key: String, value: Long) {
        edit().putLong(key, value)
    }

    fun putInt(key: String, value: Int) {
        edit().putInt(key, value)
    }

    /** Writes the gathered changes. */
    fun commit() {
        editor?.commit()
        editor = null
    }

    private fun edit(): SharedPreferences.Editor = editor ?: prefs.edit().also { editor = it }

    companion object {
        @Volatile
        private var instance: PrefsManager? = null

        @JvmStatic
        fun getInstance(context: Context): PrefsManager =
            instance ?: synchronized(this) {
                instance ?: PrefsManager(context).also { instance = it }
            }
    }
}
