/*
 * Shows a list of DiaryEntry rows in a RecyclerView, passing add and row clicks to
 * itemClickListener. Each row's serving text is loaded on a background coroutine and written back
 * on the main thread. The holder keeps that Job so a rebind can cancel the earlier lookup. A
 * meal-type icon is shown and made clickable only when AppConstants.AppSettings.isDark returns
 * true. The payload overload can redraw just that icon without a full bind.
 */
package app.jalribex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.R
import androidx.recyclerview.widget.RecyclerView
import app.dialog.WaterLoadJob
import app.model.DiaryEntry
import app.repository.AppConstants
import app.repository.FoodRepository
import app.ui.listeners.SelectionHandler
import app.ui2.hide
import app.ui2.setClickHandler
import app.ui2.show
import app.text.Strings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FoodSearchAddedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both bind methods index this list directly by adapter position, and getItemCount reports its
     * size.
     */
    val items = ArrayList<DiaryEntry>()
    var itemClickListener: MaskClickListener? = null
    var callback: WaterLoadJob? = null
    var selectionHandler: SelectionHandler? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fragment_food_added_search, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ItemViewHolder) return
        // True only for the final row; with 5 items, only position 4 qualifies, and that row's
        // overlay is hidden below.
        val isLast = position >= items.size - 1
        val item = items[position]
        val name = item.note
        val context = holder.mealTypeIcon.context
        val isDark = AppConstants.AppSettings.isDark(context)

        holder.nameText.text = name

        holder.foodAddIcon.setClickHandler {
            itemClickListener?.onAddClick(position, item)
        }

        holder.itemView.setClickHandler {
            itemClickListener?.onItemClick(position, item)
        }

        // a recycled row drops the lookup of the food it showed before
        holder.servingJob?.cancel()
        // saveEntryChildren and applyItems run on Dispatchers.IO, then the coroutine switches to
        // Dispatchers.Main because the TextView may only be changed there.
        holder.servingJob = CoroutineScope(Dispatchers.IO).launch {
            val singleContext = holder.infoText.context
            val iResult = item.saveEntryChildren(holder.infoText.context)
            item.applyItems(singleContext, iResult)
            withContext(Dispatchers.Main) {
                val ctx = holder.infoText.context
                holder.infoText.text =
                    FoodRepository.formatLoggedServing(ctx, item)
            }
        }

        if (isDark) {
            holder.mealTypeIcon.show()
            holder.setMealType(item.statusCode)
            holder.mealTypeIcon.setClickHandler(MealTypeClickHandler(this, item, holder))
        } else {
            holder.mealTypeIcon.hide()
        }

        // Every row except the last shows selectedOverlay.
        holder.selectedOverlay.visibility = if (isLast) View.GONE else View.VISIBLE
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>,
    ) {
        // When a payload matches the decoded Strings value, only the meal-type icon is redrawn
        // from statusCode; any other payload, or an empty list, falls through to super, which does
        // the full bind.
        if (payloads.isNotEmpty() && payloads.contains(Strings.decode("", "")) && holder is ItemViewHolder) {
            holder.setMealType(items[position].statusCode)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val foodAddIcon: ImageView by lazy { itemView.findViewById(R.id.food_add_icon) }
        val nameText: TextView by lazy { itemView.findViewById(R.id.food_name) }
        val infoText: TextView by lazy { itemView.findViewById(R.id.food_info_text) }
        val selectedOverlay: View by lazy { itemView.findViewById(R.id.selected_overlay) }
        val mealTypeIcon: ImageView by lazy { itemView.findViewById(R.id.meal_type_icon) }
        /**
         * Lookup for the entry currently bound to this holder, cancelled when the holder is bound
         * again.
         */
        var servingJob: Job? = null

        fun setMealType(type: Int) {
            // Codes 1 to 4 pick a meal icon; any other value, including 0, shows meal_type_none.
            val iconRes = when (type) {
                1 -> R.drawable.breakfast
                2 -> R.drawable.launch
                3 -> R.drawable.snacks
                4 -> R.drawable.dinner
                else -> R.drawable.meal_type_none
            }
            mealTypeIcon.setImageResource(iconRes)
        }
    }
}
