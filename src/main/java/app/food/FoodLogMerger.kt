package app.food

import android.content.Context
import app.data.dao.ChallengeProgressDao
import app.model.DiaryEntry
import app.repository.FoodLogRepository
import org.json.JSONArray
import org.json.JSONObject

/** Puts the food logs of a backup into the food database. */
object FoodLogMerger {
    /** The food log object and the list of logged foods, as the backup keeps them. */
    class Result(val foodLog: JSONObject, val foodList: JSONArray)

    /**
     * Saves each logged food of [foodList] that the database lacks (by its log id); the result
     * lists every stored entry.
     */
    @JvmStatic
    fun merge(
        context: Context,
        dao: ChallengeProgressDao,
        repository: FoodLogRepository,
        foodLog: JSONObject,
        foodList: JSONArray
    ): Result {
        for (i in 0 until foodList.length()) {
            val entry = foodList.optJSONObject(i)?.let { DiaryEntry.EntryFactory.fromJson(it) } ?: continue
            if (dao.findRecordById(entry.timestamp) == null) dao.saveState(entry)
        }
        val merged = JSONArray()
        @Suppress("UNCHECKED_CAST")
        for (entry in dao.getAllRecords() as ArrayList<DiaryEntry>) merged.put(JSONObject(entry.toJsonString(context)))
        return Result(foodLog, merged)
    }
}
