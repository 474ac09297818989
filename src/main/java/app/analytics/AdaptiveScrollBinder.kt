/*
 * Sets an adapter on a RecyclerView and, on every scroll, walks the visible positions and calls
 * bindHolder for each position whose key shownKeys.add accepts as new; a LinearLayoutManager must
 * already be set.
 */
package app.analytics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.text.Strings

fun RecyclerView.bindAdaptive(
    adaptive: PlanViewHolder<out RecyclerView.ViewHolder>
) {
    adapter = adaptive
    val layoutManager = this.layoutManager
    if (layoutManager is LinearLayoutManager) {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = layoutManager
                val first = lm.findFirstVisibleItemPosition()
                val last = lm.findLastVisibleItemPosition()
                // Positions are negative when nothing is visible, so the walk is skipped.
                if (first < 0 || last < 0 || first > last) return

                var index = first
                while (true) {
                    val key = adaptive.keyAt(index)
                    // The key is recorded before the holder lookup, so a position that has no
                    // holder at that moment is never bound later.
                    if (adaptive.shownKeys.add(key)) {
                        val holder = this@bindAdaptive.findViewHolderForAdapterPosition(index)
                        if (holder != null) {
                            adaptive.bindHolder(holder, index)
                        }
                    }
                    if (index == last) break
                    index++
                }
            }
        })
    } else {
        throw IllegalArgumentException(Strings.text("", ""))
    }
}
