package app.fasting.view

import android.view.View
import android.widget.TextView
import app.ui.listeners.FastingPlanNavigator
import priritix.zero.fastingtracker.weightloss.R

/** A plan card of the plan list: its text; a tap opens the plan's week. */
class PlanStatsViewHolder(view: View, val listener: FastingPlanNavigator?) : PlanBaseHolder(view) {
    private val titleView: TextView = view.findViewById(R.id.tv_plan_card_title)

    override fun bind(item: ItemData) {
        titleView.text = item.text
        val planType = item.planType
        itemView.setOnClickListener {
            if (planType != null) {
                listener?.openWeeklyPlan(planType)
            }
        }
    }
}
