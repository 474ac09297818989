/*
 * Saves an edited diary entry off the main thread. Then, when a setting is on, it swaps the entry
 * into the adapter and redraws that one row.
 */
package app.dialog

import app.food.coroutines.SyncHelper
import app.model.DiaryEntry
import app.repository.AppConstants
import app.text.Strings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ActivityHolder.onMealTypeSelected(model: DiaryEntry) {
    withContext(Dispatchers.IO) {
        SyncHelper.syncEntry(activity, model)
    }

    // Replace the matching adapter item with the updated model
    if (AppConstants.AppSettings.isEnabled(activity)) {
        // Rows are matched by timestamp; with no match nothing changes.
        val index = adapter.items.indexOfFirst { it.timestamp == model.timestamp }
        if (index != -1) {
            adapter.items[index] = model
            adapter.notifyItemChanged(index, Strings.decode("", ""))
        }
    }
}
