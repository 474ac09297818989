package manager

import android.content.Context
import android.content.SharedPreferences
import app.model.DiaryEntry
import org.json.JSONObject

/**
 * The logged foods (diary entries), kept by their id (timestamp). Gap of the first commit, written
 * from its callers (JalriBexSearchActivity, search.FoodSearchHelper, manager.FoodRecordRepository,
 * app.repository.AppDatabase2).
 */
class FoodLogManager private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("food_logs", Context.MODE_PRIVATE)

    /** Stores [log] (a new one or a change of a stored one). */
    fun saveFoodLog(context: Context, log: DiaryEntry) {
        if (log.timestamp == 0L) log.timestamp = System.currentTimeMillis()
        prefs.edit().putString(log.timestamp.toString(), log.toJsonString(context)).apply()
    }

    /** The stored log [id], or null. */
    fun getFoodLog(id: Long): DiaryEntry? =
        prefs.getString(id.toString(), null)?.let {
            try {
                DiaryEntry.EntryFactory.fromJson(JSONObject(it))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /** Removes the stored log [id]. */
    fun removeFoodLog(id: Long) {
        prefs.edit().remove(id.toString()).apply()
    }

    /** All stored logs, newest first. */
    fun getFoodLogs(): List<DiaryEntry> =
        prefs.all.values.mapNotNull { value ->
            (value as? String)?.let {
                try {
                    DiaryEntry.EntryFactory.fromJson(JSONObject(it))
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }.sortedByDescending { it.timestamp }

    companion object {
        @Volatile
        private var instance: FoodLogManager? = null

        @JvmStatic
        fun getInstance(context: Context): FoodLogManager =
            instance ?: synchronized(this) {
                instance ?: FoodLogManager(context).also { instance = it }
            }
    }
}
