/*
 * Each call opens its own edit and applies it, in memory at once and on disk later.
 */
package storage

import android.content.SharedPreferences

/** Writes single preference values. */
object PreferenceWriter {
    @JvmStatic
    fun putString(prefs: SharedPreferences, key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
