/*
 * Click handler that opens the details screen for a favorite item. It uses the entry already held
 * in the adapter's detail cache and the meal type of the adapter's click listener, and does
 * nothing when the entry is not cached or no listener is set.
 */
package app.jalribex

import android.view.View
import app.format.LogEvent
import app.model.DiaryEntry
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import search.FavoriteFoodAdapter as FavoritesAdapter

class FoodDetailsClickAction(
    private val adapter: FavoritesAdapter,
    private val itemId: Long
) : (View) -> Unit {

    override fun invoke(view: View) {
        val cachedEntry: DiaryEntry? = adapter.detailCache[itemId]
        if (cachedEntry != null) {
            val safeEntry = cachedEntry
            if (adapter.clickListener != null) {
                val source = LogEvent.decode("", "")
                val activity = adapter.clickListener!!
                val i = activity.mealType

                JalriBexDetailsActivity.start(
                    activity,
                    0L,
                    0L,
                    safeEntry,
                    source,
                    i
                )
            }
        }
    }
}
