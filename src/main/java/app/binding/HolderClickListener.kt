package app.binding

import android.view.View
import app.ui.callbacks.DailyDateState
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity

/** The daily water card's first-use action: opens the water page on the card's day. [kind] is the action's slot. */
class HolderClickListener(val kind: Int, val holder: DailyViewHolder, val state: DailyDateState) : View.OnClickListener {
    override fun onClick(view: View?) {
        WaterActivity.start(kind, System.currentTimeMillis(), holder.itemView.context)
    }
}
