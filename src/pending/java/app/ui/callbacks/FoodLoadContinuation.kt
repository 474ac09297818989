/*
 * Writes seven days of loaded fasting progress into the week cells of one date pager holder.
 * FoodUpdateContinuation creates and runs it on the main dispatcher after loading. dateIds must
 * hold at least seven ids in cell order, or indexing throws IndexOutOfBoundsException.
 */
package app.ui.callbacks

import app.model.ProgressModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.ui.callbacks.DateViewPagerAdapter.DateViewHolder

class FoodLoadContinuation(
    private val adapter: DateViewPagerAdapter,
    private val holder: DateViewHolder,
    private val progressMap: HashMap<Long, ProgressModel>,
    private val dateIds: List<Long>,
) {
    operator fun invoke(scope: CoroutineScope) {
        // If the scope is already cancelled, no cell is bound.
        if (!scope.isActive) return
        // Cell n gets the entry for dateIds[n]; a date missing from the map passes null to
        // bindFastingProgress.
        adapter.bindFastingProgress(holder.dayCell0, progressMap[dateIds[0]])
        adapter.bindFastingProgress(holder.dayCell1, progressMap[dateIds[1]])
        adapter.bindFastingProgress(holder.dayCell2, progressMap[dateIds[2]])
        adapter.bindFastingProgress(holder.dayCell3, progressMap[dateIds[3]])
        adapter.bindFastingProgress(holder.dayCell4, progressMap[dateIds[4]])
        adapter.bindFastingProgress(holder.dayCell5, progressMap[dateIds[5]])
        adapter.bindFastingProgress(holder.dayCell6, progressMap[dateIds[6]])
    }
}
