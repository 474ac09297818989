/*
 * Shows a header row (icon and title) followed by one text row per string in list, all built from
 * the same PlanViewHolder layout with different child views shown. View type 0 is the header at
 * position 0, and every later position maps to list[position - 1]. getItemCount adds one for the
 * header, so an empty list shows only the header.
 */
package priritix.zero.fastingtracker.weightloss.page.learn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.article.LearnItemClickListener
import app.ui.article.PlanViewHolder
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingLearnType

class FastingLearnAdapter(
    val fastingLearnType: FastingLearnType,
    val iconId: Int,
    val titleString: String,
    val list: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    /**
     * Visibility is set once per holder here rather than on bind, which works because RecyclerView
     * reuses a holder only for the same view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = PlanViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_plan_view_holder, parent, false)
        )

        when (viewType) {
            0 -> {
                viewHolder.iconView.value.visibility = View.VISIBLE
                viewHolder.titleView.value.visibility = View.VISIBLE
                viewHolder.itemLayout.value.visibility = View.GONE
                viewHolder.divider.value.visibility = View.GONE
                viewHolder.itemText.value.visibility = View.GONE
            }

            else -> {
                viewHolder.iconView.value.visibility = View.GONE
                viewHolder.titleView.value.visibility = View.GONE
                viewHolder.itemLayout.value.visibility = View.VISIBLE
                viewHolder.divider.value.visibility = View.VISIBLE
                viewHolder.itemText.value.visibility = View.VISIBLE
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val planHolder = holder as PlanViewHolder
        val realPosition = position

        if (getItemViewType(position) == 0) {
            planHolder.iconView.value.setImageResource(iconId)
            planHolder.titleView.value.text = titleString
        } else {
            // Position 1 shows list[0]. The raw adapter position, the holder and this adapter are
            // passed to LearnItemClickListener.
            planHolder.itemText.value.text = list[realPosition - 1]
            planHolder.itemLayout.value.setOnClickListener(LearnItemClickListener(planHolder, this, position))
        }
    }
}
