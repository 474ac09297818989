package app.ui.article

import androidx.recyclerview.widget.LinearLayoutManager
import challenge.ui.ChallengeDurationsItem

/** Runs once a view is laid out (kind 2: the durations view scrolls to the current week). */
class PostLayoutAction(
    private val item: ChallengeDurationsItem,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (item.recyclerView.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(item.adapter.selectedIndex, item.startSpacing + item.endSpacing)
        }
    }
}
