/*
 * Reloads favorites on the IO dispatcher, then updates the search activity's views: it hides the
 * loading view and shows either the empty state or the list. It can scroll to the top and then
 * rebuilds favoritesAdapter's items. Entries whose search key differs from a fixed string are
 * sorted with ScoredResultComparator, and matching ones are sorted through SortFunction and
 * appended after them. Adjacent items then get matched flags marking group starts. View work after
 * withContext runs on the caller's dispatcher, so invoke must be called from a main-thread
 * context.
 */
package app.jalribex

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.CacheEntry
import app.repository.FoodRepository
import app.repository.LoadFavoritesCoroutine
import app.util.Strings
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateFavoritesCoroutine(private val activity: JalriBexSearchActivity, private val scrollToTop: Boolean) {
    suspend fun invoke() {
        val list = withContext(Dispatchers.IO) { LoadFavoritesCoroutine(activity).invoke() }
        val jalriBexSearchActivity = this.activity
        jalriBexSearchActivity.loadingView.visibility = View.GONE
        // With no favorites the adapter's old items are left unchanged; only the state and
        // visibility change.
        if (list.isEmpty()) {
            JalriBexSearchActivity.updateViewState(jalriBexSearchActivity, 0)
            jalriBexSearchActivity.recyclerView.visibility = View.GONE
            return
        }
        JalriBexSearchActivity.updateViewState(jalriBexSearchActivity, 1)
        jalriBexSearchActivity.recyclerView.visibility = View.VISIBLE
        if (scrollToTop) {
            val linearLayoutManager = jalriBexSearchActivity.recyclerView.layoutManager as LinearLayoutManager
            if (linearLayoutManager.U0() > 0) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0)
            }
        }
        val adapter = activity.favoritesAdapter
        val arrayList = adapter.items
        // The adapter's own list is cleared and refilled in place, then refreshed once at the end.
        arrayList.clear()
        val arrayList2 = ArrayList<FoodSearchAdapter.ItemData>()
        val it = list.iterator()
        while (true) {
            if (!it.hasNext()) {
                break
            }
            val next = it.next() as CacheEntry
            // An entry whose key lookup or cast throws is skipped and the loop continues.
            try {
                val searchKey = FoodRepository.getSearchKey(next.url)
                if (searchKey == Strings.decrypt("", "")) {
                    arrayList2.add(FoodSearchAdapter.ItemData(next, searchKey))
                } else {
                    arrayList.add(FoodSearchAdapter.ItemData(next, searchKey))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A single item needs no sorting.
        if (arrayList.size > 1) {
            arrayList.sortWith(ScoredResultComparator())
        }
        val comparator = SortFunction()
        arrayList2.sortWith(SortFunctionComparator(comparator))
        // Entries with the fixed key always follow the scored ones.
        arrayList.addAll(arrayList2)
        // An item starts a new group when its label differs from the previous one
        var label: String? = ""
        val it2 = arrayList.iterator()
        while (it2.hasNext()) {
            val itemData = it2.next() as FoodSearchAdapter.ItemData
            // With labels A, A, B the flags become true, false, true.
            itemData.matched = label != itemData.label
            label = itemData.label
        }
        // One full refresh after the whole list is rebuilt.
        adapter.notifyDataSetChanged()
    }
}
