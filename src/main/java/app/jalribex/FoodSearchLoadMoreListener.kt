/*
 * Adds page-by-page loading to the search results list. Scroll state changes keep the activity's
 * isScrolling flag current, and onScrolled acts only while that flag is set. When the adapter is
 * not loading, has more pages, is not empty and the last visible row is near the end, it posts
 * RunnableTask with 0 to the window's decor view.
 */
package app.jalribex

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Logger
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity
import app.jalribex.RunnableTask as JalriBexSearchRunnable

internal class FoodSearchLoadMoreListener(private val searchActivity: JalriBexSearchActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // 0 and 1 are RecyclerView's idle and dragging states; state 2, settling, leaves the flag
        // as it is, so a fling keeps it true until the list goes idle.
        if (newState == 0) {
            this.searchActivity.isScrolling = false
        } else if (newState == 1) {
            this.searchActivity.isScrolling = true
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val jalriBexSearchActivity = searchActivity
        if (jalriBexSearchActivity.isScrolling) {
            // Requires the list to use a LinearLayoutManager, or the cast throws.
            val lastVisibleItem = (recyclerView.getLayoutManager() as LinearLayoutManager).findLastVisibleItemPosition()
            val size = jalriBexSearchActivity.searchAdapter.items.size
            val layout = jalriBexSearchActivity.searchAdapter
            if (!layout.isLoading && layout.hasMore && size > 0) {
                // Load the next page once one of the last two items is reached
                val max = Math.max(0, size - 2)
                if (lastVisibleItem >= max) {
                    Logger.log(Strings.decrypt("", "") + max)
                    // Posting runs the task on the main thread after this callback returns; if the
                    // window is null nothing is posted.
                    jalriBexSearchActivity.window?.decorView?.post(JalriBexSearchRunnable(jalriBexSearchActivity, 0))
                }
            }
        }
    }
}
