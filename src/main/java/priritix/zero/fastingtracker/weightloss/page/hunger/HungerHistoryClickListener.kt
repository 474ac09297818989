package priritix.zero.fastingtracker.weightloss.page.hunger

import android.content.Intent
import android.view.View
import app.model.HungerLog
import app.hunger.HungerType
import priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType

/**
 * The buttons of the hunger history page: 0 hands the picked record's time back (select mode),
 * 1 adds a record, 2 closes the page, 3 opens the full history.
 */
class HungerHistoryClickListener(private val activity: HungerHistoryActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                activity.setResult(1911, Intent().putExtra(NewHungerActivity.EXTRA_TIME, activity.selectedTime.get() as Long))
                activity.finish()
            }
            1 -> {
                val now = System.currentTimeMillis()
                val log = HungerLog(-1L, HashSet(), HungerType.DEFAULT, now, 0L, "", 0, 0L, "")
                NewHungerActivity.start(activity, now, log, HungerFromType.DAILY, 0)
            }
            2 -> activity.finish()
            else -> activity.startActivity(Intent(activity, HungerAllHistoryActivity::class.java))
        }
    }
}
