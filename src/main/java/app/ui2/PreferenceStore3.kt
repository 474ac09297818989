package app.ui2

import android.content.Context
import android.content.SharedPreferences

/** The backup's own preferences (times of the last backup and sync). */
class PreferenceStore3 private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("backup_prefs", Context.MODE_PRIVATE)

    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    companion object {
        @Volatile
        private var instance: PreferenceStore3? = null

        @JvmStatic
        fun getInstance(context: Context): PreferenceStore3 =
            instance ?: synchronized(this) { instance ?: PreferenceStore3(context).also { instance = it } }
    }
}
