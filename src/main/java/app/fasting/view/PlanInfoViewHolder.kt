package app.fasting.view

import android.view.View
import android.widget.TextView
import app.ui.listeners.FastingPlanNavigator
import priritix.zero.fastingtracker.weightloss.R

/** A heading row of the plan list: the row's text. */
class PlanInfoViewHolder(view: View, val listener: FastingPlanNavigator?) : PlanBaseHolder(view) {
    private val titleView: TextView = view.findViewById(R.id.tv_plan_list_title)

    override fun bind(item: ItemData) {
        titleView.text = item.text
    }
}
