package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.jalribex.FoodAddClickAction
import app.jalribex.FoodDetailsClickAction
import app.model.DiaryEntry
import app.repository.FoodRepository
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity

/**
 * The favourite foods of the search page (the logs kept as favourites). Gap of the first commit,
 * written from its caller (JalriBexSearchActivity.favoritesAdapter). A row's tap and its add button run the
 * first commit's row handlers of this list (app/jalribex/FoodDetailsClickAction and FoodAddClickAction, which
 * name it FavoritesAdapter): they look the favourite up by id in [detailCache] and report to the page.
 */
class FavoriteFoodAdapter : RecyclerView.Adapter<FavoriteFoodAdapter.ViewHolder>() {
    val items = ArrayList<DiaryEntry>()
    var itemClickListener: OnItemClickListener? = null
    var addClickListener: OnAddClickListener? = null
    var deleteClickListener: OnDeleteClickListener? = null

    /** The favourites shown, by id (a log's timestamp), as the row handlers look them up. */
    val detailCache = HashMap<Long, DiaryEntry>()

    /** The page whose meal a row's tap opens the food's details for. */
    var clickListener: JalriBexSearchActivity? = null

    /** What a row's add button logs the favourite again through (the page's recent-food add). */
    var addListener: AddListener? = null

    fun interface AddListener {
        fun addFood(view: View?, log: DiaryEntry, tracked: Boolean, runAnim: Boolean, keepTabs: Boolean, useMealType: Boolean)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val page = recyclerView.context as? JalriBexSearchActivity ?: return
        clickListener = page
        addListener = AddListener(page::addRecentFood)
    }

    /** The page's row-tap and add listeners (the first commit gives empty ones; the row handlers do the work). */
    interface OnItemClickListener

    interface OnAddClickListener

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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fragment_food_added_search, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val log = items[position]
        val id = log.timestamp
        detailCache[id] = log
        holder.nameText.text = log.name
        holder.infoText.text = FoodRepository.formatLoggedServing(holder.infoText.context, log)
        holder.itemView.setClickHandler(FoodDetailsClickAction(this, id))
        holder.addIcon.setClickHandler(FoodAddClickAction(this, id, holder))
        holder.itemView.setOnLongClickListener {
            deleteClickListener?.onDeleteClick(log)
            deleteClickListener != null
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.food_name)
        val infoText: TextView = itemView.findViewById(R.id.food_info_text)
        val addIcon: ImageView = itemView.findViewById(R.id.food_add_icon)
        val addButton: Lazy<View> = lazyOf(addIcon)
    }
}
