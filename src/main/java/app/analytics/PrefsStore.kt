/*
 * Holds one lazily created SharedPreferences store, opened in private mode under a decoded file
 * name. The factory uses double-checked locking, so concurrent first calls still create one
 * instance. Later calls return that instance whatever context they pass.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import app.text.Strings

class PrefsStore {
    lateinit var prefs: SharedPreferences

    class PrefsStoreFactory {
        @Volatile
        private var instance: PrefsStore? = null

        fun getInstance(context: Context): PrefsStore =
            instance ?: synchronized(this) {
                instance ?: run {
                    // The application context keeps the singleton from holding on to an activity.
                    val appContext = context.applicationContext
                    val store = PrefsStore()
                    store.prefs = appContext.getSharedPreferences(
                        Strings.decode("", ""),
                        Context.MODE_PRIVATE
                    )
                    instance = store
                    store
                }
            }
    }

    companion object {
        init {
            // Results are discarded.
            Strings.decode("", "")
            Strings.decode("", "")
        }

        val factory = PrefsStoreFactory()
    }
}
