package app.binding

import android.view.View
import app.ui.callbacks.DailyDateState
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity

/** A tap on the daily water card opens the water page. */
class ContainerClickListener(val holder: DailyViewHolder, val state: DailyDateState) : View.OnClickListener {
    override fun onClick(view: View?) {
        WaterActivity.start(holder.itemView.context, 0)
    }
}
