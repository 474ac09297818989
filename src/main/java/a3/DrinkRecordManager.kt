package a3

import android.content.Context
import app.repository.WaterHistoryRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Today's drinking: how much was drunk and the day's goal, read from the water store off the main thread. */
class DrinkRecordManager private constructor(context: Context) {
    private val repository = WaterHistoryRepository.getInstance(context.applicationContext)

    /** Reads today's total and goal and hands them to [callback] (total, goal) on the main thread. */
    fun load(context: Context, forceRefresh: Boolean, callback: (Int, Int) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            if (forceRefresh) repository.refreshIfDayChanged(context)
            val total = repository.getRecordsForDay(System.currentTimeMillis()).sumOf { it.capacityVolume }
            val goal = repository.getDailyGoal(-1L)
            withContext(Dispatchers.Main) { callback(total, goal) }
        }
    }

    companion object {
        @Volatile
        private var instance: DrinkRecordManager? = null

        @JvmStatic
        fun getInstance(context: Context): DrinkRecordManager =
            instance ?: synchronized(this) { instance ?: DrinkRecordManager(context).also { instance = it } }
    }
}
