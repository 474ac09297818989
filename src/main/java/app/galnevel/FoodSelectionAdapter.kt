package app.galnevel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.applyTypeface
import app.ui2.setClickHandler
import guide.ItemClickInvoker
import priritix.zero.fastingtracker.weightloss.R

/**
 * A single-choice list of [FoodSelection]s. Gap of the first commit, written from its caller `guide/ItemClickInvoker`
 * (its default kind is a row's tap: the tapped answer is picked in place of the others, or unpicked, and the
 * [listener] hears the answer or none). Rows are the guide's choice rows (`item_yguide_start_lifestyle`).
 */
class FoodSelectionAdapter : RecyclerView.Adapter<FoodSelectionAdapter.ItemViewHolder>() {
    val items = ArrayList<FoodSelection>()
    @JvmField var listener: OnSelectListener? = null

    interface OnSelectListener {
        fun onSelected(item: FoodSelection?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_yguide_start_lifestyle, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.container.setBackgroundResource(R.drawable.bg_multi_choice_item_selector)
        holder.titleView.text = item.title
        holder.titleView.applyTypeface(item.checked)
        holder.itemView.isSelected = item.checked
        holder.itemView.setClickHandler(ItemClickInvoker(holder, item, this, 1))
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField val container: View = itemView.findViewById(R.id.background)
        val titleView: TextView = itemView.findViewById(R.id.title_view)
    }
}
