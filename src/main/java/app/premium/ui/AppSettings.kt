/*
 * Holds app-wide settings in one lazily created, process-wide instance that reads preferences
 * through delegates and SharedPrefs against the application context.
 */
package app.premium.ui

import android.content.Context
import app.prefs.PrefDelegates
import app.data.SharedPrefs

class AppSettings(context: Context) {

    private val appContext = context.applicationContext

    var prefs by PrefDelegates.create { appContext }

    var legacyPrefs by PrefDelegates.create { appContext }

    /** The application's context. */
    val applicationContext: Context get() = appContext

    /** The profile card's stored "is_smrp" value (saved through SharedPrefs). */
    var isSmrp: Int = SharedPrefs.getInstance(appContext).getInt("is_smrp")

    companion object {
        @Volatile
        private var instance: AppSettings? = null

        // Double-checked locking: the volatile field is read without the lock and rechecked inside
        // it, so concurrent first callers share one instance.
        @JvmStatic
        fun getInstance(context: Context): AppSettings =
            instance ?: synchronized(this) { instance ?: AppSettings(context).also { instance = it } }
    }
}
