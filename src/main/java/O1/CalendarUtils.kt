package O1

import android.content.SharedPreferences

/** Preference write helper of the repositories. */
object CalendarUtils {
    @JvmStatic
    fun saveString(prefs: SharedPreferences, key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
