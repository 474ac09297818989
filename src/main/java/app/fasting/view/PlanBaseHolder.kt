/*
 * Common base so every plan list holder can be bound to an ItemData.
 */
package app.fasting.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class PlanBaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: ItemData)
}
