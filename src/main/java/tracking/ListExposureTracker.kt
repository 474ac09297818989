package tracking

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ExposureAdapter

/** Reports the items of a list that come on screen to its [ExposureAdapter]. */
object ListExposureTracker {

    @JvmStatic
    fun attach(recyclerView: RecyclerView, adapter: ExposureAdapter) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                report(recyclerView, adapter)
            }
        })
    }

    private fun report(recyclerView: RecyclerView, adapter: ExposureAdapter) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (first < 0 || last < first) return
        for (position in first..last) {
            val holder = recyclerView.findViewHolderForAdapterPosition(position) ?: continue
            adapter.onItemVisible(holder, position)
        }
    }
}
