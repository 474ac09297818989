package app.premium.ui

import android.content.Context
import app.prefs.PrefDelegates

class AppSettings(context: Context) {

    private val appContext = context.applicationContext

    var prefs by PrefDelegates.create { appContext }

    var legacyPrefs by PrefDelegates.create { appContext }

    companion object {
        @Volatile
        private var instance: AppSettings? = null
    }
}
