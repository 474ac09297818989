/*
 * Refills the timeline adapter's own item list in place from the last argument. It shows the empty
 * label only when historyCount is zero or less, then scrolls the record list.
 */
package app.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fasting.ui.RecordFastingBgAdapter
import java.util.ArrayList

class TimelineUpdateCallback(val timelineHolder: TimelineHolder) :
    (Any?, Any?, Any?, ArrayList<*>, Int, ArrayList<*>) -> Unit {
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
        dayList: ArrayList<*>,
        historyCount: Int,
        list: ArrayList<*>
    ) {
        val recordAdapter = timelineHolder.timelineAdapter as RecordFastingBgAdapter

        val items = recordAdapter.items
        items.clear()
        items.addAll(list)
        recordAdapter.notifyDataSetChanged()

        // 有记录时隐藏空态提示
        (timelineHolder.tvClear as TextView).visibility = if (historyCount > 0) View.GONE else View.VISIBLE

        try {
            // 滚动到最后一条记录
            (timelineHolder.rvTimelineRecord as RecyclerView).h0(if (historyCount > 0) historyCount - 1 else 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
