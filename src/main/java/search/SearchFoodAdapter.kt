/*
 * Lists found foods, followed by a single progress-bar row while isLoading is set. The view type
 * picks the row kind: positions below items.size are foods, the one past them is the loading row.
 * The caller fills items and toggles the loading row through refresh. hasMore, searchWord and
 * state are kept for the caller; the adapter does not read them itself.
 */
package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Item
import priritix.zero.fastingtracker.weightloss.R

/**
 * The found foods of the search page, with a loading row at the end while a page loads. Gap of the
 * first commit, written from its caller (JalriBexSearchActivity.searchAdapter).
 */
class SearchFoodAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Item>()
    var hasMore = false
    var isLoading = false
    var searchWord = ""
    var state = STATE_IDLE
    var itemClickListener: OnItemClickListener? = null
    var addClickListener: OnAddClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: Item) {}
    }

    interface OnAddClickListener {
        fun onAddClick(view: View, item: Item) {}
    }

    /** Shows ([loading]) or hides the loading row at the end of the list. */
    fun refresh(loading: Boolean) {
        isLoading = loading
        // A full rebind is used because both the row count and the type of the last position may
        // change.
        notifyDataSetChanged()
    }

    fun setSearching(searching: Boolean) {
        // Only the field changes; nothing is redrawn here.
        state = if (searching) STATE_SEARCHING else STATE_IDLE
    }

    /**
     * With 20 foods and loading on this gives 21 rows, and position 20 is the loading row.
     */
    override fun getItemCount(): Int = items.size + if (isLoading) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < items.size) TYPE_FOOD else TYPE_LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_FOOD) {
            FoodHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fragment_food_added_search, parent, false))
        } else {
            // The loading row is a bare ProgressBar with no layout of its own, and binding leaves
            // it as it is.
            object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only food rows have content to fill; the loading holder is skipped.
        if (holder !is FoodHolder) return
        val item = items[position]
        holder.nameText.text = item.title
        holder.infoText.text = item.label
        // Listeners are read at tap time, so rows bound before a listener was set still report to
        // it.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(item) }
        holder.addIcon.setOnClickListener { addClickListener?.onAddClick(it, item) }
    }

    class FoodHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.food_name)
        val infoText: TextView = itemView.findViewById(R.id.food_info_text)
        val addIcon: ImageView = itemView.findViewById(R.id.food_add_icon)
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_SEARCHING = 1
        private const val TYPE_FOOD = 0
        private const val TYPE_LOADING = 1
    }
}
