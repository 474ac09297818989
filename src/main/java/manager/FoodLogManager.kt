package manager

import android.content.Context
import app.model.DiaryEntry
import app.repository.AppDatabase2

/**
 * The logged foods (diary entries), by their id (timestamp): stored and read through the food log
 * repository ([AppDatabase2], the first commit's food log store). Gap of the first commit, written from its
 * callers (JalriBexSearchActivity, search.FoodSearchHelper, manager.FoodRecordRepository).
 */
class FoodLogManager private constructor(context: Context) {

    private val repository = AppDatabase2.getInstance(context)

    /** Stores [log] (a new one or a change of a stored one). */
    suspend fun saveFoodLog(context: Context, log: DiaryEntry) {
        if (log.timestamp == 0L) log.timestamp = System.currentTimeMillis()
        repository.saveEntry(context, log, false)
    }

    /** All stored logs, newest first. */
    @Suppress("UNCHECKED_CAST")
    fun getFoodLogs(): List<DiaryEntry> =
        ((repository.challengeDao?.getAllRecords() as List<DiaryEntry>?) ?: emptyList()).sortedByDescending { it.timestamp }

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
