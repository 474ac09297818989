package e4

import android.content.Context
import android.content.SharedPreferences

/** The app-wide key-value store, opened once at start. */
object DataStore {
    @JvmStatic
    var prefs: SharedPreferences? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("data_store", Context.MODE_PRIVATE)
    }
}
