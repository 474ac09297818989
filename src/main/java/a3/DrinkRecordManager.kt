package a3

import android.content.Context
import app.repository.WaterHistoryRepository

/**
 * Today's drinking, as the water progress view asks for it: the water store's day state (the first commit's
 * [WaterHistoryRepository.loadWaterState], under the name that the view gives it), handed on as (total, goal).
 */
class DrinkRecordManager private constructor(context: Context) {
    private val repository = WaterHistoryRepository.getInstance(context.applicationContext)

    /** Hands today's total and goal (in the user's unit) to [callback] on the main thread. */
    fun load(context: Context, forceRefresh: Boolean, callback: (Int, Int) -> Unit) =
        repository.loadWaterState(context, forceRefresh) { callback(it.index, it.unit) }

    companion object {
        @Volatile
        private var instance: DrinkRecordManager? = null

        @JvmStatic
        fun getInstance(context: Context): DrinkRecordManager =
            instance ?: synchronized(this) { instance ?: DrinkRecordManager(context).also { instance = it } }
    }
}
