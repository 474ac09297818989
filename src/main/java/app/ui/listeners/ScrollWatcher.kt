/*
 * A scroll listener for the plan tabs fragment's list that reacts to no scroll movement.
 */
package app.ui.listeners

import androidx.recyclerview.widget.RecyclerView

class ScrollWatcher(
    val host: PlanTabsFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Nothing to update while scrolling.
    }
}
