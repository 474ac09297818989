package a3

import android.content.Context

/** What the hunger test remembers between its runs: the food typed last on the "what did you eat" page. */
class DataManager private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("hunger_test_data", Context.MODE_PRIVATE)

    var lastEatInput: String
        get() = prefs.getString("last_eat_input", "") ?: ""
        set(value) {
            prefs.edit().putString("last_eat_input", value).apply()
        }

    companion object {
        @Volatile
        private var instance: DataManager? = null

        @JvmStatic
        fun getInstance(context: Context): DataManager =
            instance ?: synchronized(this) { instance ?: DataManager(context.applicationContext).also { instance = it } }
    }
}
