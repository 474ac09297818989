package app.fasting.view

import android.view.View

/** An empty row of the plan list (spacing at its ends). */
class PlaceholderViewHolder(view: View) : PlanBaseHolder(view) {
    override fun bind(item: ItemData) {}
}
