package analytics

import android.content.Context
import app.ui2.PreferenceStore2

/** The user properties the reports carry (kept with the prefix "up_"). */
class UserProperties private constructor(private val context: Context) {
    fun set(name: String, value: String) {
        PreferenceStore2.getInstance(context).putString("up_" + name, value)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): UserProperties = UserProperties(context.applicationContext)
    }
}
