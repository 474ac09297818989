package app.action

import android.content.Intent
import android.view.View
import app.mine.HistoryViewHolder
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity

/** Clicks on a Mine card (kind 1: the weight card's "more" opens the body data page). */
class HolderClickAction(
    private val kind: Int,
    private val holder: Any,
    private val view: View,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val activity = (holder as HistoryViewHolder).getActivityOrNull() ?: return
                activity.startActivity(Intent(activity, DailyBodyDataActivity::class.java))
            }
        }
    }
}
