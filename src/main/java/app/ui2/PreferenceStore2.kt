package app.ui2

import android.content.Context
import android.content.SharedPreferences

/**
 * One shared-preferences file of the app. Int and long setters take the value first, the other
 * setters take the key first, as their callers pass them.
 */
class PreferenceStore2 private constructor(context: Context) {
    val appContext: Context = context.applicationContext
    val prefs: SharedPreferences = appContext.getSharedPreferences("PreferenceStore2", Context.MODE_PRIVATE)

    fun contains(key: String): Boolean = prefs.contains(key)

    fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun getBoolean(key: String): Boolean = getBoolean(key, false)

    fun getFlag(key: String): Boolean = prefs.getBoolean(key, false)

    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun getFloat(key: String, defaultValue: Float): Float = prefs.getFloat(key, defaultValue)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun put(key: String, value: String) = putString(key, value)

    fun get(key: String, defaultValue: String): String = getString(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun putFloat(key: String, value: Float) {
        prefs.edit().putFloat(key, value).apply()
    }

    fun putInt(value: Int, key: String) {
        prefs.edit().putInt(key, value).apply()
    }

    fun track(value: Int, key: String) = putInt(value, key)

    fun saveTimestamp(value: Long, key: String) = putLong(value, key)

    fun putLong(value: Long, key: String) {
        prefs.edit().putLong(key, value).apply()
    }

    object PreferencesFactory {
        fun getInstance(context: Context): PreferenceStore2 = Companion.getInstance(context)

        fun get(context: Context): PreferenceStore2 = Companion.getInstance(context)

        fun create(context: Context): PreferenceStore2 = Companion.getInstance(context)
    }

    companion object {
        @Volatile
        private var instance: PreferenceStore2? = null

        val factory: Companion get() = this

        val instanceProvider: Companion get() = this

        @JvmStatic
        fun getInstance(context: Context): PreferenceStore2 =
            instance ?: synchronized(this) {
                instance ?: PreferenceStore2(context).also { instance = it }
            }

        @JvmStatic
        fun get(context: Context): PreferenceStore2 = getInstance(context)

        @JvmStatic
        fun forContext(context: Context): PreferenceStore2 = getInstance(context)
    }
}
