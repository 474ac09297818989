package app.ui.article

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R

/** A row of a fasting learn list (`layout_plan_view_holder`): the list's icon and title, or one of its entries. */
class PlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val iconView: Lazy<ImageView> = lazy { itemView.findViewById<ImageView>(R.id.iv_icon) }
    val titleView: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.tv_title) }
    val itemLayout: Lazy<View> = lazy { itemView.findViewById<View>(R.id.item_layout) }
    val divider: Lazy<View> = lazy { itemView.findViewById<View>(R.id.divider) }
    val itemText: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.tv_item) }
}
