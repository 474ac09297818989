/*
 * Shows the search page's recent logs as rows, one per entry of logMap, in the map's order. Each
 * row shows the log's name and formatted serving. A tap on the row or its add icon hands that
 * row's log to the listener the page set, and does nothing while that listener is null. The caller
 * fills logMap and notifies the adapter itself.
 */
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
 * The recently logged foods of the search page: the latest log of each food ([logMap], by food id).
 * Gap of the first commit, written from its caller (JalriBexSearchActivity.recentAdapter).
 */
class RecentFoodAdapter : RecyclerView.Adapter<RecentFoodAdapter.LogHolder>() {
    /**
     * Keyed by a Long id; LinkedHashMap keeps insertion order, so row order follows the order
     * entries were first put, and putting an existing key again replaces its log in place.
     */
    val logMap = LinkedHashMap<Long, DiaryEntry>()
    var itemClickListener: OnItemClickListener? = null
    var addClickListener: OnAddClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(log: DiaryEntry) {}
    }

    interface OnAddClickListener {
        fun onAddClick(view: View, log: DiaryEntry) {}
    }

    /**
     * Builds a fresh list from the map's values on each read, so position n is the n-th entry and
     * each bind pays one pass over the map.
     */
    private val logs: List<DiaryEntry> get() = logMap.values.toList()

    override fun getItemCount(): Int = logMap.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogHolder =
        LogHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fragment_food_added_search, parent, false))

    override fun onBindViewHolder(holder: LogHolder, position: Int) {
        val log = logs[position]
        holder.nameText.text = log.name
        holder.infoText.text = FoodRepository.formatLoggedServing(holder.infoText.context, log)
        // The listener is read when the tap happens, so one set after binding still receives it.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(log) }
        holder.addIcon.setOnClickListener { addClickListener?.onAddClick(it, log) }
    }

    class LogHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.food_name)
        val infoText: TextView = itemView.findViewById(R.id.food_info_text)
        val addIcon: ImageView = itemView.findViewById(R.id.food_add_icon)
    }
}
