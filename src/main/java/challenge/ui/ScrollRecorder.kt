/*
 * After each scroll, records in the adapter's seenIds the positions of challenge cards that are at
 * least 90% visible horizontally. The footer row and holders of other types are skipped, and a
 * position already in seenIds is not checked again.
 */
package challenge.ui

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollRecorder(private val loader: FastingInsightAdapter) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        val layoutManager =
            recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        for (position in firstVisible..lastVisible) {
            if (loader.showFooter && position == loader.itemCount - 1) continue
            val hv = recyclerView.findViewHolderForAdapterPosition(position) as? ChallengeCardHolder ?: continue
            if (loader.seenIds.contains(position)) continue

            val itemView = hv.itemView
            val rect = Rect()
            val visibleWidth = itemView.getGlobalVisibleRect(rect)
            // 可见宽度达到item宽度的90%时记录
            if (visibleWidth && rect.width() >= itemView.width * 0.9f) {
                loader.seenIds.add(position)
            }
        }
    }
}
