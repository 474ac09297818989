/*
 * Reloads the water-drinking records and refreshes the history list only when something differs
 * from what the caller already shows. It compares the total amount, cup index, cup unit, record
 * count and summed water amount. When anything differs, it clears the adapter's selection, pushes
 * the new data and posts a redraw on the list view.
 */
package app.repository

import android.content.Context
import app.model.HungerDayRecord
import ui.DrinkWaterHistoryListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DrinkWaterHistoryUpdate(
    private val repository: WaterHistoryRepository,
    private val context: Context,
    private val drinkHolder: DrinkWaterHistoryListener,
    private val cupAmount: Int,
    private val cupGoal: Int,
    private val cupSize: Int,
    private val records: ArrayList<HungerDayRecord>
) {
    suspend fun run() {
        var totalAmount = 0
        // totalAmount is set by the callback passed here, and is compared with cupAmount below.
        val list = repository.queryRecords(-1L, -1L, false, -1) { totalAmount = it }

        // cachedState is read with !! below, so it is loaded first when absent.
        if (repository.cachedState == null) {
            repository.refreshIfDayChanged(context)
        }

        var shouldUpdate = true
        withContext(Dispatchers.IO) {
            // Any single mismatch keeps shouldUpdate true. For example, the same count and total
            // but a different cup unit still triggers a refresh.
            if (cupAmount == totalAmount &&
                repository.cachedState!!.index == cupGoal &&
                repository.cachedState!!.unit == cupSize &&
                records.size == list.size &&
                repository.totalWaterAmount(records) ==
                        repository.totalWaterAmount(list)) {
                shouldUpdate = false
            }
        }

        val index = repository.cachedState!!.index
        val unit = repository.cachedState!!.unit
        if (shouldUpdate) {
            val holder = drinkHolder.page
            val adapter = holder.adapter()
            // The selection is reset because updateData replaces the rows next.
            adapter.selectedPosition = -1
            adapter.selectedHolder = null

            holder.adapter().updateData(totalAmount, index, unit, 99999999L, list)
            holder.listView().post(Runnable {
                holder.adapter().notifyDataSetChanged()
            })
        }
    }
}
