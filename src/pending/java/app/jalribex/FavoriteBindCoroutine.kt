/*
 * Takes a favorite's entry from the adapter's item data, loads and applies its options, and caches
 * it in the adapter under the item id. It then switches to the main thread to write the entry's
 * display text into the row's name view. The cache write must come first, because the main-thread
 * step reads the entry back from the cache.
 */
package app.jalribex

import android.content.Context
import android.widget.TextView
import app.model.DiaryEntry
import app.repository.FoodRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteBindCoroutine(
    private val clickAction: FavoritesAdapter.ItemData,
    private val viewHolder: FavoritesAdapter.ViewHolder,
    private val owner: FavoritesAdapter,
    private val id: Long
) {
    suspend fun run()  {
        // With no food value nothing is cached or shown.
        val entry: DiaryEntry = clickAction.food.getValue() ?: return
        val context: Context = viewHolder.getNameView().getContext()
        val options = entry.loadOptions(context)
        entry.applyOptions(context, options)
        owner.detailCache.put(id, entry)
        withContext(Dispatchers.Main) {
            FavoriteTextCoroutine(viewHolder, id, owner).run()
        }
    }

    class FavoriteTextCoroutine(
        private val viewHolder: FavoritesAdapter.ViewHolder,
        private val id: Long,
        private val owner: FavoritesAdapter
    ) {
        suspend fun run() {
            val tag: Any? = viewHolder.getNameView().getTag()
            // The name view's tag must still equal this id; a recycled row that now shows another
            // item is left untouched.
            if (tag is Long && tag == id) {
                val longValue: Long = tag
                val entry: DiaryEntry = owner.detailCache.get(longValue) ?: return
                val view: TextView = viewHolder.getNameView()
                val context = viewHolder.getNameView().context

                view.setText(FoodRepository.getDisplayText(context, entry))
            }
        }
    }
}
