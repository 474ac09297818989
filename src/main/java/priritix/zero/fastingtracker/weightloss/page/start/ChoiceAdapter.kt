/*
 * Drives a RecyclerView of selectable choice rows backed by a mutable list. Selection lives in
 * each item's selected flag rather than in the adapter. Callers fill the list with setItems, and
 * each bind hands ItemSelectAction the holder, the item and this adapter. Toggling flips one flag
 * and refreshes only the rows that changed. Selected items or their positions are read back by
 * scanning the list in order.
 */
package priritix.zero.fastingtracker.weightloss.page.start

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.applyTypeface
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.R
import guide.ItemModel as FoodCategoryItem
import guide.ItemSelectAction
import utils.DimenUtils

class ChoiceAdapter(@JvmField val singleSelect: Boolean) :
    RecyclerView.Adapter<ChoiceAdapter.ItemViewHolder>() {

    /**
     * Replace the contents through setItems so the view is refreshed, because direct edits to this
     * list are not announced to the RecyclerView.
     */
    val items = ArrayList<FoodCategoryItem>()
    @JvmField var listener: OnSelectListener? = null
    /**
     * When null, the outer margin for the first and last rows comes from the sacode_50tp
     * dimension.
     */
    var marginOverride: Int? = null

    interface OnSelectListener {
        fun onSelected(item: FoodCategoryItem)
    }

    fun getSelectedItems(): ArrayList<FoodCategoryItem> {
        val selectedItems = ArrayList<FoodCategoryItem>()
        for (item in items) {
            if (item.selected) {
                selectedItems.add(item)
            }
        }
        return selectedItems
    }

    fun getSelectedPositions(): ArrayList<Int> {
        val positions = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            if (item.selected) {
                positions.add(index)
            }
        }
        return ArrayList(positions)
    }

    /**
     * Out-of-range positions are ignored, including the -1 that toggleItem passes for an item not
     * in the list. In single-select mode the clear runs before the flip. With A selected, toggling
     * B unselects A and selects B, while toggling A clears it and then sets it back, so A stays
     * selected.
     */
    fun toggleItemAt(position: Int) {
        if (position < 0 || items.size <= position) {
            return
        }

        if (singleSelect) {
            clearSelection()
        }

        val item = items[position]
        item.selected = !item.selected
        notifyItemChanged(position)
    }

    fun toggleItem(item: FoodCategoryItem) {
        val position = items.indexOf(item)
        toggleItemAt(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(dataList: List<FoodCategoryItem>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Only rows that were selected are notified, each at the position indexOf finds for it.
     */
    fun clearSelection() {
        val selectedItems = getSelectedItems()
        for (item in selectedItems) {
            item.selected = false
            notifyItemChanged(items.indexOf(item))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context

        holder.titleView.text = context.getString(item.titleRes)

        // 如果有 iconRes 则显示，否则隐藏
        if (item.iconRes != null) {
            holder.iconView.setImageResource(item.iconRes)
            holder.iconView.visibility = View.VISIBLE
        } else {
            holder.iconView.visibility = View.GONE
        }

        holder.background.setBackgroundResource(R.drawable.bg_multi_choice_item_selector)

        // 选中图标始终隐藏，只同步选中状态
        holder.checkView.visibility = View.GONE
        holder.checkView.isSelected = item.selected
        holder.itemView.isSelected = item.selected
        holder.titleView.applyTypeface(item.selected)

        // Margin logic
        val margin = marginOverride ?: DimenUtils.getDimension(holder.itemView, R.dimen.sacode_50tp).toInt()

        // Rows are recycled, so every branch sets both margins to overwrite values left from an
        // earlier position. A one-row list takes the first branch only, so it gets the outer
        // margin on top and 0 at the bottom.
        val isFirst = position == 0
        val isLast = position == items.size - 1

        if (isFirst) {
            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = margin
            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 0
        } else if (isLast) {
            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = DimenUtils.getDimension(holder.itemView, R.dimen.sacode_16tp).toInt()
            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = margin
        } else {
            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = DimenUtils.getDimension(holder.itemView, R.dimen.sacode_16tp).toInt()
            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 0
        }

        // The handler is rebuilt on each bind so that it holds the item this recycled row now
        // shows.
        holder.itemView.setClickHandler(ItemSelectAction(holder, item, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflating against the parent without attaching gives the row the parent's layout params,
        // which the margin code casts to MarginLayoutParams.
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_yguide_start_lifestyle, parent, false))
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField val background: View = itemView.findViewById(R.id.background)
        @JvmField val titleView: TextView = itemView.findViewById(R.id.title_view)
        val iconView: ImageView = itemView.findViewById(R.id.icon_image)
        @JvmField val checkView: ImageView = itemView.findViewById(R.id.check_view)
    }
}
