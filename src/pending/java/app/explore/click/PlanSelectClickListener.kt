/*
 * Selects a plan row on tap: it notifies the adapter's selectListener, marks the row's text view
 * selected, highlights the row, records its index and rebinds the whole list. Taps on a row that
 * is already selected do nothing.
 */
package app.explore.click

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanModel
import priritix.zero.fastingtracker.weightloss.page.plan.explore.PlanListAdapter

class PlanSelectClickListener(
    val viewHolder: PlanViewHolder,
    val adapter: PlanListAdapter,
    val item: ExplorePlanModel.Item
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (!viewHolder.getTextView().isSelected) {
            adapter.selectListener.onSelect(item)
            viewHolder.getTextView().isSelected = true
            PlanListAdapter.highlight(viewHolder.itemView)
            for (index in adapter.items.indices) {
                // Matches by identity, not equals, and the last match wins. If the item is absent,
                // selectedPosition keeps its old value.
                if (adapter.items[index] === item) {
                    adapter.selectedPosition = index
                }
            }
            adapter.notifyDataSetChanged()
        }

    }
}
