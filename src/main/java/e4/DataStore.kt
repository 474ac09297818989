package e4

import android.content.Context
import android.content.SharedPreferences

/** The app-wide key-value store, opened once at start. */
object DataStore {
    @JvmStatic
    var prefs: SharedPreferences? = null
        private set

    /** The value sources that listen to the store (a view's source leaves again when its view goes). */
    @JvmField
    val listeners = ArrayList<supply.ValueSource>()

    @JvmStatic
    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("data_store", Context.MODE_PRIVATE)
    }
}
