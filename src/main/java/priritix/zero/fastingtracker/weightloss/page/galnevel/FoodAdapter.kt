package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galnevel.FoodItemClickListener
import app.galnevel.GalneVelItem
import app.galnevel.ItemWidthCacheTask
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.R

/**
 * The allergen list of the allergen page: one row per allergen, the picked ones ([selectedIds]) selected. A row's
 * tap is the first commit's FoodItemClickListener (one pick at a time when [multiSelect]; else "none" clears the
 * others and any other pick clears "none"), which tells [listener]; ItemWidthCacheTask keeps each row's width.
 * Gap of the first commit, written from those callers.
 */
class FoodAdapter(private val items: List<GalneVelItem>, @JvmField val multiSelect: Boolean) :
    RecyclerView.Adapter<FoodAdapter.FoodViewHolder>() {

    @JvmField
    val selectedIds = HashSet<Int>()

    @JvmField
    val widthCache = HashMap<Int, Int>()

    @JvmField
    var listener: ItemSelectionListener? = null

    /** Told of each tap: the row's [item], and whether the tap took it out of the picks ([removed]). */
    interface ItemSelectionListener {
        fun onItemSelected(item: GalneVelItem, removed: Boolean)
    }

    class FoodViewHolder(view: TextView) : RecyclerView.ViewHolder(view) {
        @JvmField
        val selectedView: TextView = view
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodViewHolder {
        val view = TextView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = parent.resources.getDimensionPixelSize(R.dimen.allergen_item_padding)
        view.setPadding(padding, padding, padding, padding)
        view.setBackgroundResource(R.drawable.bg_allergen_item)
        return FoodViewHolder(view)
    }

    override fun onBindViewHolder(holder: FoodViewHolder, position: Int) {
        val item = items[position]
        holder.selectedView.text = item.name
        holder.selectedView.isSelected = selectedIds.contains(item.id)
        holder.itemView.setClickHandler(FoodItemClickListener(this, item, holder, position))
        holder.selectedView.post(ItemWidthCacheTask(holder, this, item))
    }

    override fun getItemCount(): Int = items.size
}
