/*
 * Shows a single-select RecyclerView list of choice rows whose titles are formatted from the list
 * mode and each item's key. Selection is stored in each item's selected flag. toggleItem clears
 * every selected item before flipping the target, so calling it on the already selected item
 * leaves that item selected. Each bind installs a TypedItemClickListener with the holder, the item
 * and this adapter. getSelectedItems reads the choice back in list order.
 */
package priritix.zero.fastingtracker.weightloss.page.start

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
import guide.TypedItemClickListener
import app.text.Strings
import utils.DimenUtils

/**
 * mode picks the title set in onBindViewHolder: 1 uses one group of format strings, and any other
 * value uses the other group.
 */
class TypedChoiceAdapter(val mode: Int) :
    RecyclerView.Adapter<TypedChoiceAdapter.TypedItemViewHolder>() {

    val items = ArrayList<FoodCategoryItem>()
    /**
     * This is always true, so the clear step in toggleItem always runs.
     */
    val singleSelect = true
    var listener: OnSelectListener? = null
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

    /**
     * The item is looked up with indexOf, and an item not in the list gives -1 and is ignored.
     * With A selected, toggling B unselects A and selects B, while toggling A clears it and then
     * sets it back.
     */
    fun toggleItem(item: FoodCategoryItem) {
        val position = items.indexOf(item)
        if (position < 0 || items.size <= position) {
            return
        }

        if (singleSelect) {
            clearSelection()
        }

        items[position].selected = !items[position].selected
        notifyItemChanged(position)
    }

    /**
     * Only rows that were previously selected are notified, each at the position indexOf finds for
     * it.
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

    override fun onBindViewHolder(holder: TypedItemViewHolder, position: Int) {
        val item = items[position]
        holder.background.setBackgroundResource(R.drawable.bg_multi_choice_item_selector)
        val context = holder.itemView.context

        // The title text depends on the list mode and the item's key.
        val titleRes = when (mode) {
            // Each branch matches the key against fixed keys and formats the matched string with
            // one argument. A key that matches none falls back to a default string.
            1 -> {
                when (item.key) {
                    Strings.b("", "") -> context.getString(2131822125, Strings.b("", ""))
                    Strings.b("", "") -> context.getString(2131822126, Strings.b("", ""))
                    Strings.b("", "") -> context.getString(2131822127, Strings.b("", ""))
                    Strings.b("", "") -> context.getString(2131822128, Strings.b("", ""))
                    else -> context.getString(2131822128, Strings.b("", ""))
                }
            }
            else -> {
                when (item.key) {
                    Strings.b("", "") -> context.getString(2131821094, Strings.b("", ""))
                    Strings.b("", "") -> context.getString(2131821091, Strings.b("", ""))
                    Strings.b("", "") -> context.getString(2131821092, Strings.b("", ""))
                    Strings.b("", "") -> context.getString(2131821093, Strings.b("", ""))
                    else -> context.getString(2131821094, Strings.b("", ""))
                }
            }
        }
        holder.titleView.text = titleRes

        // 显示 Icon
        if (item.iconRes != null) {
            holder.iconView.setImageResource(item.iconRes)
            holder.iconView.visibility = View.VISIBLE
        } else {
            holder.iconView.visibility = View.GONE
        }

        // This row has no check view, so the row's own selected state and the title typeface are
        // its only selection cues.
        holder.itemView.isSelected = item.selected
        holder.titleView.applyTypeface(item.selected)

        // The margin rule is the same as in ChoiceAdapter. The first row gets the outer margin on
        // top, the last row gets it at the bottom, and other rows get a 16tp top gap. Both margins
        // are set in every branch to reset values left by recycling, and a one-row list uses the
        // first branch.
        val margin = marginOverride ?: DimenUtils.getDimension(holder.itemView, R.dimen.sacode_50tp).toInt()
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

        // The listener is built fresh on each bind so that a recycled row reports the item it now
        // shows.
        holder.itemView.setClickHandler(TypedItemClickListener(holder, item, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypedItemViewHolder {
        // This uses the exercise row layout, whose background, title_view and icon_image views the
        // holder looks up.
        return TypedItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_yguide_start_exercise, parent, false))
    }

    inner class TypedItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val background: View = itemView.findViewById(R.id.background)
        val titleView: TextView = itemView.findViewById(R.id.title_view)
        val iconView: ImageView = itemView.findViewById(R.id.icon_image)
    }
}
