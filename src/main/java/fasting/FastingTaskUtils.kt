package fasting

import android.content.Context

/** Whether number entry uses the wheels (true, the default) or the keyboard; kept in the app's preferences. */
class FastingTaskUtils private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("number_entry", Context.MODE_PRIVATE)

    fun isEnabled(context: Context): Boolean = prefs.getBoolean("picker_mode", true)

    companion object {
        @Volatile
        private var instance: FastingTaskUtils? = null

        @JvmStatic
        fun getInstance(context: Context): FastingTaskUtils =
            instance ?: synchronized(this) { instance ?: FastingTaskUtils(context).also { instance = it } }
    }
}
