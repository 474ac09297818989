package app.repository

import android.content.Context
import app.ui2.PreferenceStore2

/** Initial value of AppPreferences2.firstOpenAppDate: the time of the first open, saved now if none is. */
class FirstOpenDateInitializer(private val prefs: AppPreferences2, private val context: Context) : () -> Any? {
    override fun invoke(): Any? {
        val store = PreferenceStore2.getInstance(context)
        if (!store.contains("pl_foad")) {
            store.putLong(System.currentTimeMillis(), "pl_foad")
        }
        return store.getLong("pl_foad", 0L)
    }
}
