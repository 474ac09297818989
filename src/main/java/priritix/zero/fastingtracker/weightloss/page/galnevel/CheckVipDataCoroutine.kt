package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.widget.Toast
import app.model.DiaryEntry
import app.repository.AppDatabase2

/**
 * Reloads the stored entry once VIP data is available. Otherwise it marks the current
 * entry and shows the given message.
 */
suspend fun checkVipDataCoroutine(
    success: Boolean,
    activity: GalneVelDetailsActivity,
    entry: DiaryEntry,
    message: String
) {
    if (!success) {
        activity.diaryEntry?.status = 1
        Toast.makeText(activity.applicationContext, message, Toast.LENGTH_LONG).show()
        return
    }
    val loaded = AppDatabase2.getInstance(activity.applicationContext).findEntry(entry.timestamp)
    if (loaded != null) {
        activity.diaryEntry = loaded
        GalneVelDetailsActivity.loadVipData(activity, true)
        GalneVelDetailsActivity.showEntry(activity, entry)
        activity.updateVipViews()
    }
}
