/*
 * Click handler that looks up the item's entry in the adapter's detail cache and, only when one is
 * cached, passes it with the add button's value to the adapter's add listener.
 */
package app.jalribex

import android.view.View
import app.model.DiaryEntry
import search.FavoriteFoodAdapter as FavoritesAdapter

class FoodAddClickAction(
    private val adapter: FavoritesAdapter,
    private val itemId: Long,
    private val holder: FavoritesAdapter.ViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        val cachedEntry: DiaryEntry? = (adapter.detailCache).get(itemId)
        cachedEntry?.let { safeEntry ->
            adapter.addListener?.addFood(holder.addButton.value, safeEntry, false, true, false, true)
        }
    }
}
