/*
 * Loads the map of progress records for the holder's dates, then switches to the main dispatcher
 * to bind them through FoodLoadContinuation.
 */
package app.ui.callbacks

import app.food.coroutines.FastingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.callbacks.DateViewPagerAdapter.DateViewHolder

class FoodUpdateContinuation(
    private val holder: DateViewHolder,
    private val dateIds: List<Long>,
    private val adapter: DateViewPagerAdapter,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The holder's item view supplies the context for the repository call.
        val context = holder.itemView.getContext()
        // This suspends on the caller's dispatcher until the records for every id in dateIds are
        // loaded.
        val map = FastingRepository.loadFoodRecords(context, dateIds)
        // Views are only touched on the main thread
        withContext(Dispatchers.Main) {
            // Passing the withContext scope lets a cancellation there stop the binding.
            FoodLoadContinuation(adapter, holder, map, dateIds).invoke(this)
        }
    }
}
