package app.dialog

import app.food.coroutines.SyncHelper
import app.model.DiaryEntry

private suspend fun ActivityHolder.deleteLogFood(model: DiaryEntry) {
    // wait for the helper to finish with the entry
    SyncHelper.launchSync(context, model)

    // remove from selection & refresh UI
    selectedTimestamps.remove(model.timestamp)
    if (selectedTimestamps.isEmpty()) dismiss() else refreshList()
}
