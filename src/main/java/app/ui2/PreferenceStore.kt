package app.ui2

import android.content.Context
import android.content.SharedPreferences

/**
 * One shared-preferences file of the app. Int and long setters take the value first, the other
 * setters take the key first, as their callers pass them.
 */
class PreferenceStore private constructor(context: Context) {
    val appContext: Context = context.applicationContext
    val prefs: SharedPreferences = appContext.getSharedPreferences("PreferenceStore", Context.MODE_PRIVATE)

    fun contains(key: String): Boolean = prefs.contains(key)

    fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

    fun getString(key: String): String = getString(key, "")

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun getFlag(key: String): Boolean = prefs.getBoolean(key, false)

    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun getFloat(key: String, defaultValue: Float): Float = prefs.getFloat(key, defaultValue)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun put(key: String, value: String) = putString(key, value)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun putFloat(key: String, value: Float) {
        prefs.edit().putFloat(key, value).apply()
    }

    fun setInt(value: Int, key: String) = putInt(value, key)

    fun putInt(value: Int, key: String) {
        prefs.edit().putInt(key, value).apply()
    }

    fun track(value: Int, key: String) = putInt(value, key)

    fun saveInt(key: String, value: Int) = putInt(value, key)

    fun saveBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun putLong(value: Long, key: String) {
        prefs.edit().putLong(key, value).apply()
    }

    object PreferencesFactory {
        fun getInstance(context: Context): PreferenceStore = Companion.getInstance(context)

        fun get(context: Context): PreferenceStore = Companion.getInstance(context)
    }

    companion object {
        @Volatile
        private var instance: PreferenceStore? = null

        val factory: Companion get() = this

        val instanceProvider: Companion get() = this

        @JvmStatic
        fun getInstance(context: Context): PreferenceStore =
            instance ?: synchronized(this) {
                instance ?: PreferenceStore(context).also { instance = it }
            }

        @JvmStatic
        fun get(context: Context): PreferenceStore = getInstance(context)

        @JvmStatic
        fun forContext(context: Context): PreferenceStore = getInstance(context)
    }
}
