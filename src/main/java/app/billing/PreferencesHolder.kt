package app.billing

import android.content.Context
import android.content.SharedPreferences

/** The billing part's own preferences (the debug purchase keeps the purchase it makes there). */
class PreferencesHolder private constructor(val sharedPreferences: SharedPreferences) {

    class Factory {
        fun get(context: Context): PreferencesHolder =
            instance ?: synchronized(this) {
                instance ?: PreferencesHolder(
                    context.applicationContext.getSharedPreferences("billing", Context.MODE_PRIVATE)
                ).also { instance = it }
            }
    }

    companion object {
        @Volatile
        private var instance: PreferencesHolder? = null

        @JvmField
        val FACTORY = Factory()
    }
}
