/*
 * Reloads a details screen from the server copy of a diary entry, fetching on Dispatchers.IO and
 * stopping if the fetch returns null.
 */
package app.jalribex

import android.widget.Toast
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import app.model.DiaryEntry
import app.repository.FoodRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun JalriBexDetailsActivity.loadServer(entry: DiaryEntry) {
    // Taken before the fetch so it can be compared afterwards to detect a change.
    val oldText = entry.getDisplayText(this)
    val p = withContext(Dispatchers.IO) {
        FoodRepository.fetchServerItem(entry, this@loadServer)
    } ?: return
    // If this fails, it logs and returns, skipping refreshContent and the toast.
    try {
        serverFood = p
        updateViews(false)
        loadDetails(isOnline = true)
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }
    try {
        refreshContent()
        if (oldText != entry.getDisplayText(this)) {
            Toast.makeText(
                this,
                getString(R.string.this_entry_has_been_updated_by_another_device),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

}
