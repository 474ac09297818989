package click

import android.view.View
import app.model.Marker
import app.model.WeightModel
import priritix.zero.fastingtracker.weightloss.page.mine.MineAdapter

/** A tap on a weight row of the timeline ([kind] 1): hands the row's weigh-in to the adapter's listener. */
class PlanClickListener(val kind: Int, val item: Marker, val adapter: MineAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        val weight = item.payload as? WeightModel ?: return
        adapter.listener?.onWeightClick(weight)
    }
}
