/*
 * Minimal plan row: bind only attaches PlanClickListener2 for the item's plan, and does nothing
 * when planType is null.
 */
package app.fasting.view

import android.view.View
import app.ui.listeners.FastingPlanNavigator

class PlanItemHolder(
    itemView: View,
    val listener: FastingPlanNavigator?,
) :
    PlanBaseHolder(itemView) {

    companion object {
        const val defaultPosition = 0
    }

    override fun bind(item: ItemData) {
        val context = itemView.context
        val planType = item.planType ?: return

        itemView.setOnClickListener(PlanClickListener2(planType, context, this))
    }
}
