package listener

import android.view.View
import app.model.FastingHistory
import app.model.Marker
import priritix.zero.fastingtracker.weightloss.page.mine.MineAdapter

/** A tap on a fasting row of the timeline: hands the row's fast to the adapter's listener. */
class MineItemClickListener(val item: Marker, val adapter: MineAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fast = item.payload as? FastingHistory ?: return
        adapter.listener?.onFastingClick(fast)
    }
}
