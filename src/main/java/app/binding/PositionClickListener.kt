package app.binding

import android.view.View
import app.analytics.ColorPalette
import app.listeners.ItemListAdapter

/** Click on an item at [position], picked by [kind]; [extra] is what the kind needs besides. */
class PositionClickListener(val target: Any, val position: Int, val kind: Int, val extra: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // DailyViewHolder2: the challenge icon does what a tap on the card does
            0 -> if (view != null) DailyCardClickAction(target, position, 0).invoke(view)
            // ItemListAdapter: open the insight list at the tapped article
            1 -> {
                val adapter = target as ItemListAdapter
                adapter.action(adapter.items, position, extra as ColorPalette)
            }
        }
    }
}
