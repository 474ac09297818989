/*
 * Saves a new water capacity on the IO dispatcher, then asks the repository to update its water
 * data, and finally runs the completion callback.
 */
package app.repository

import android.content.Context
import app.model.Period
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateWaterCapacity(
    private val repository: WaterHistoryRepository,
    private val context: Context,
    private val onComplete: () -> Unit,
    private val capacity: Period,
) {
    suspend fun updateCapacity() {
        withContext(Dispatchers.IO) {
            SaveWaterCapacity(context, capacity).save()
        }
        // Runs only once the save has returned, because withContext suspends until its block is
        // done.
        repository.updateWaterData(context)
        onComplete.invoke()
    }
}
