package insight

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray

/** Settings of the insight articles: the reader's theme, the share type, the version sent with feedback, the insights' states. */
class FeedbackPrefs private constructor() {
    /** Address that feedback mails go to ("" until read from the settings). */
    var feedbackEmail: String? = ""

    /** Version code sent with feedback ("" until read). */
    var versionCode: String = ""

    /** How articles are shared (-1 until read). */
    var shareType: Int = -1

    /** The title a shared or printed article goes under. */
    fun getShareTitle(id: Int): String = "insight_$id"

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

    /** The recipes the user liked or unliked: each recipe's key, when, and the state (1: liked). */
    fun getLikeInsight(context: Context): List<LikeEntry> {
        val list = ArrayList<LikeEntry>()
        try {
            val array = JSONArray(getPrefs(context).getString("like_insight", "[]"))
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                list.add(LikeEntry(item.optString("key"), item.optLong("time"), item.optInt("state")))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    class LikeEntry(val recipeKey: String, val time: Long, val state: Int)

    /** The liked insights as the backup keeps them (JSON text; "" until read). */
    var likedInsights: String = ""

    /** The user's feedback on the insight articles. */
    fun getFeedbackList(context: Context): ArrayList<insight.model.InsightFeedback> {
        val list = ArrayList<insight.model.InsightFeedback>()
        try {
            val array = JSONArray(getPrefs(context).getString("insight_feedback", "[]"))
            for (i in 0 until array.length()) list.add(insight.model.InsightFeedback(array.getJSONObject(i)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    fun saveFeedbackList(context: Context, json: String) {
        getPrefs(context).edit().putString("insight_feedback", json).apply()
    }

    /** The article reader's debug line: -1 not read yet, then 1 on or 0 off. */
    @JvmField
    var debugMode: Int = -1

    /** The reader's text size factor (1 normal). */
    fun getTextScale(context: Context): Float = getPrefs(context).getFloat("text_scale", 1f)

    /** The reader's line spacing factor. */
    fun getLineSpacing(context: Context): Float = getPrefs(context).getFloat("line_spacing", 1f)

    /** Whether the reader shows its like button. */
    fun isLikeEnabled(context: Context): Boolean = getPrefs(context).getBoolean("like_enabled", true)

    /** Whether the user marked article [id] (its choose button). */
    fun isChosen(id: Int, context: Context): Boolean = getPrefs(context).getBoolean("chosen_$id", false)

    fun setChosen(id: Int, context: Context, chosen: Boolean) {
        getPrefs(context).edit().putBoolean("chosen_$id", chosen).apply()
    }

    /** Timer ticks a page is read before it turns (the reader's setting). */
    fun getPageDuration(context: Context): Float = util.ReadSettings.getInstance().getReadDuration(context)

    /** The insight versions downloaded so far: "id_version" entries separated by '#'. */
    fun getLocalVersions(context: Context): String = getPrefs(context).getString("local_versions", "") ?: ""

    fun setLocalVersions(context: Context, versions: String) {
        getPrefs(context).edit().putString("local_versions", versions).apply()
    }

    /** The same entries, as the cache clean-up reads them: the folders that stay. */
    fun getSavedRecords(context: Context): String = getLocalVersions(context)

    companion object {
        private val instance = FeedbackPrefs()

        @JvmStatic
        fun getInstance(): FeedbackPrefs = instance

        @JvmStatic
        fun getState(): FeedbackPrefs = instance

        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences = getPrefs(context)

        @JvmStatic
        fun getPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences("insight", Context.MODE_PRIVATE)
    }
}
