package insight

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray

/** Settings of the insight articles: the reader's theme, the share type, the version sent with feedback, the insights' states. */
class FeedbackPrefs private constructor() {
    /** Version code sent with feedback ("" until read). */
    var versionCode: String = ""

    /** How articles are shared (-1 until read). */
    var shareType: Int = -1

    /** The reader's dark mode: -1 until read, 0 off, 1 on. */
    var darkModeFlag: Int = -1

    fun isDarkTheme(context: Context): Boolean {
        if (darkModeFlag == -1) {
            darkModeFlag = if (getPrefs(context).getBoolean("dark_mode", false)) 1 else 0
        }
        return darkModeFlag != 0
    }

    /** The insights the user has met, with their state (1: waiting to be told). */
    fun getInsights(context: Context): List<InsightEntry> {
        val list = ArrayList<InsightEntry>()
        try {
            val array = JSONArray(getPrefs(context).getString("insights", "[]"))
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                list.add(InsightEntry(item.optInt("id"), item.optInt("status")))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    class InsightEntry(val id: Int, val status: Int)

    companion object {
        private val instance = FeedbackPrefs()

        @JvmStatic
        fun getInstance(): FeedbackPrefs = instance

        @JvmStatic
        fun getState(): FeedbackPrefs = instance

        @JvmStatic
        fun getPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences("insight", Context.MODE_PRIVATE)
    }
}
