package loader

import android.content.Context
import app.repository.WaterHistoryRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.Marker
import lanredor.dao.WaterRecord
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Loads the water drunk in the DAYS days up to [startTime], newest first, off the main thread, and
 * hands the list (markers holding the records) to [onLoaded] on the main thread.
 */
class TimeLineLoader(
    private val context: Context,
    private val startTime: Long,
    private val onLoaded: (Any?) -> Any?,
    private val continuation: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { load() }
        val result = block.startCoroutineUninterceptedOrReturn(completion)
        return if (result === COROUTINE_SUSPENDED) result else Unit
    }

    private suspend fun load() {
        val records = withContext(Dispatchers.IO) {
            val repository = WaterHistoryRepository.getInstance(context)
            val list = ArrayList<WaterRecord>()
            for (day in 0 until DAYS) {
                list.addAll(repository.getRecordsForDay(startTime - day * DAY_MILLIS))
            }
            list.sortByDescending { it.recordTime }
            // Each drink as the water history's row: marker code 1 (water) at its time.
            list.mapTo(ArrayList()) { Marker(1, it.recordTime, "", it) }
        }
        withContext(Dispatchers.Main) { onLoaded(records) }
    }

    companion object {
        private const val DAYS = 30
        private const val DAY_MILLIS = 86_400_000L
    }
}
