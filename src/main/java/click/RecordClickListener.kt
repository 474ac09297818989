package click

import android.content.Intent
import android.view.View
import app.model.Marker
import priritix.zero.fastingtracker.weightloss.page.mine.MineAdapter
import priritix.zero.fastingtracker.weightloss.page.mine.TimeLineWaterActivity

/** A tap on a water row of the timeline ([kind] 1): opens the water history at that day. */
class RecordClickListener(val kind: Int, val adapter: MineAdapter, val item: Marker) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(adapter.context, TimeLineWaterActivity::class.java)
        intent.putExtra(TimeLineWaterActivity.EXTRA_START_TIME, item.time)
        adapter.context.startActivity(intent)
    }
}
