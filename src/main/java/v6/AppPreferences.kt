/*
 * Holds one shared instance and opens the app-wide private preference file named "app_preferences"
 * through the application context, so any context passed in yields the same file.
 */
package v6

import android.content.Context
import android.content.SharedPreferences

/** The app's general preference file ("app_preferences"). */
class AppPreferences private constructor() {
    companion object {
        private val instance = AppPreferences()

        @JvmStatic
        fun getInstance(): AppPreferences = instance

        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences =
            context.applicationContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    }
}
