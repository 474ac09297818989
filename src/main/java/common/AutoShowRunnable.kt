package common

import androidx.fragment.app.FragmentActivity
import app.ui.callbacks.DailyFragment

/** Brings the daily page's plan card (kind 1) into view by itself once the list shows it. */
class AutoShowRunnable(
    private val kind: Int,
    private val fragment: DailyFragment,
    private val activity: FragmentActivity
) : Runnable {
    override fun run() {
        if (activity.isFinishing || !fragment.isAdded) return
        val index = fragment.indexOfItem(if (kind == 1) 13 else kind)
        if (index >= 0) {
            fragment.getRecyclerView().smoothScrollToPosition(index)
        }
    }
}
