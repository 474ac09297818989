package priritix.zero.fastingtracker.weightloss.page.hunger

import android.app.Activity
import app.model.HungerLog
import delegates.ExtraDelegates

/** A hunger record was tapped in a history list: the page remembers it as the picked one. */
class HistorySelectCallback(private val activity: Activity) : (HungerLog) -> Unit {
    override fun invoke(log: HungerLog) {
        when (activity) {
            is HungerAllHistoryActivity -> activity.selectedId = log.recordId
            is HungerHistoryActivity ->
                ExtraDelegates.setValue(activity.selectedTime, HungerHistoryActivity.`$$delegatedProperties`[0], log.date)
        }
    }
}
