package app.utils

import android.content.SharedPreferences

/** Small preference-writing steps shared by the stores. */
object CalendarUtils {
    @JvmStatic
    fun putString(prefs: SharedPreferences, key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
