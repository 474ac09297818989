package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.DiaryEntry
import app.repository.FoodRepository
import priritix.zero.fastingtracker.weightloss.R

/**
 * The favourite foods of the search page (the logs kept as favourites). Gap of the first commit,
 * written from its caller (JalriBexSearchActivity.favoritesAdapter).
 */
class FavoriteFoodAdapter : RecyclerView.Adapter<FavoriteFoodAdapter.LogHolder>() {
    val items = ArrayList<DiaryEntry>()
    var itemClickListener: OnItemClickListener? = null
    var addClickListener: OnAddClickListener? = null
    var deleteClickListener: OnDeleteClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(log: DiaryEntry) {}
    }

    interface OnAddClickListener {
        fun onAddClick(view: View, log: DiaryEntry) {}
    }

    interface OnDeleteClickListener {
        fun onDeleteClick(log: DiaryEntry) {}
    }

    /** Shows the changed [log] in place of the favourite with its id. */
    fun updateLog(log: DiaryEntry) {
        val index = items.indexOfFirst { it.timestamp == log.timestamp }
        if (index != -1) {
            items[index] = log
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogHolder =
        LogHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fragment_food_added_search, parent, false))

    override fun onBindViewHolder(holder: LogHolder, position: Int) {
        val log = items[position]
        holder.nameText.text = log.name
        holder.infoText.text = FoodRepository.formatLoggedServing(holder.infoText.context, log)
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(log) }
        holder.addIcon.setOnClickListener { addClickListener?.onAddClick(it, log) }
        holder.itemView.setOnLongClickListener {
            deleteClickListener?.onDeleteClick(log)
            deleteClickListener != null
        }
    }

    class LogHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.food_name)
        val infoText: TextView = itemView.findViewById(R.id.food_info_text)
        val addIcon: ImageView = itemView.findViewById(R.id.food_add_icon)
    }
}
