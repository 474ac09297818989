package guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.R

/**
 * The answers of a guide page as a list, several of which may be checked (the health-concerns page names it
 * GuideOptionAdapter); a tap runs the first commit's [ToggleItemAction]: the last answer ("none") clears the others,
 * another answer clears it, and the only checked answer stays checked.
 */
class CheckableListAdapter : RecyclerView.Adapter<CheckableListAdapter.ItemViewHolder>() {

    @JvmField val items = ArrayList<GuideOptionItem>()

    /** Space below each answer, in pixels. */
    var itemSpacing = 0

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField val itemLayout: View = view
        @JvmField val container: View = view
        @JvmField val titleView: TextView = view.findViewById(R.id.guide_option_title)
        @JvmField val checkView: ImageView = view.findViewById(R.id.check_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_guide_option, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.titleView.setText(item.titleRes)
        holder.checkView.isSelected = item.checked
        holder.itemLayout.isSelected = item.checked
        (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = itemSpacing
        holder.itemView.setClickHandler(ToggleItemAction(holder, item, this, position))
    }

    fun toggleItem(item: GuideOptionItem) {
        item.checked = !item.checked
        val index = items.indexOf(item)
        if (index >= 0) notifyItemChanged(index) else notifyDataSetChanged()
    }

    fun getCheckedItems(): ArrayList<out GuideOptionItem> = items.filterTo(ArrayList()) { it.checked }
}
