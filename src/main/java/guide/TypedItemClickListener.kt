package guide

import android.view.View
import app.ui2.applyClickEffect
import app.ui2.setSelectedStyle
import priritix.zero.fastingtracker.weightloss.page.start.TypedChoiceAdapter

/**
 * A tap on a row of the typed choice list (single choice): picks [item] in place of the answer picked before and
 * reports it; a tap on the answer already picked keeps it and reports it again.
 */
class TypedItemClickListener(
    val holder: TypedChoiceAdapter.TypedItemViewHolder,
    val item: ItemModel,
    val adapter: TypedChoiceAdapter
) : (View) -> Unit {
    override fun invoke(view: View) {
        applyClickEffect(holder.background, null, 7)
        if (!item.selected) {
            adapter.clearSelection()
            item.selected = true
            holder.itemView.isSelected = true
            setSelectedStyle(holder.titleView, true)
        }
        adapter.listener?.onSelected(item)
    }
}
