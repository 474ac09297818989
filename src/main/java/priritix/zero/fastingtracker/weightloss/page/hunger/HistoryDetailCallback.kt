package priritix.zero.fastingtracker.weightloss.page.hunger

import android.app.Activity
import android.content.Intent
import app.model.HungerLog
import priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType

/** The edit button of a hunger record: opens the record's page; the history page hears back under request 1810. */
class HistoryDetailCallback(private val activity: Activity) : (HungerLog) -> Unit {
    override fun invoke(log: HungerLog) {
        val intent = Intent(activity, NewHungerActivity::class.java)
        intent.putExtra(NewHungerActivity.EXTRA_TIME, log.date)
        intent.putExtra(NewHungerActivity.EXTRA_LOG, log)
        intent.putExtra(NewHungerActivity.EXTRA_FROM, HungerFromType.DAILY)
        activity.startActivityForResult(intent, 1810)
    }
}
