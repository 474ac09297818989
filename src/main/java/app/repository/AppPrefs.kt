package app.repository

import android.content.Context
import android.content.SharedPreferences
import app.text.Strings
import O1.CalendarUtils

class AppPrefs(context: Context) {

    val prefs: SharedPreferences =
        context.getSharedPreferences(Strings.decode("", ""), Context.MODE_PRIVATE)

    fun getString(key: String, defValue: String): String {
        return prefs.getString(key, defValue) ?: ""
    }

    fun putString(key: String, value: String) {
        CalendarUtils.saveString(prefs, key, value)
    }

    fun putInt2(value: Int, key: String) {
        prefs.edit().putInt(key, value).apply()
    }


    companion object {
        @Volatile
        private var instance: AppPrefs? = null

        // Decoded once at class load; the results are not kept.
        init {
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
        }

        fun getInstance(context: Context): AppPrefs {
            return instance ?: synchronized(this) {
                instance ?: AppPrefs(context.applicationContext).also { instance = it }
            }
        }
    }

}
