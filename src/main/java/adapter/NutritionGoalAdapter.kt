/*
 * Binds each GoalNutrientItem to an inflated nutrition row showing the nutrient name, the goal
 * name and an optional icon. Callers fill items directly, and the adapter sends no change
 * notifications of its own, so the caller must notify after changing the list.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.GoalNutrientItem
import priritix.zero.fastingtracker.weightloss.R

/** The nutrient goal chips of the edit-goal page. Gap of the first commit (GalneVelEditGoalNewActvitiy). */
class NutritionGoalAdapter : RecyclerView.Adapter<NutritionGoalAdapter.Holder>() {
    val items = ArrayList<GoalNutrientItem>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.layout_item_nutrition, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.titleText.setText(item.nutrientNameRes)
        holder.subtitleText.setText(item.goalNameRes)
        // An icon resource of 0 means no icon. The image is cleared so that a recycled row does
        // not keep the previous item's icon.
        if (item.iconRes != 0) holder.iconView.setImageResource(item.iconRes) else holder.iconView.setImageDrawable(null)
        // The divider is hidden on every row, whatever its position.
        holder.dividerView.visibility = View.GONE
    }

    /**
     * Looks up the four views once per inflated row, so binding does not search the layout again.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.titleText)
        val subtitleText: TextView = itemView.findViewById(R.id.subtitleText)
        val iconView: ImageView = itemView.findViewById(R.id.icon)
        val dividerView: View = itemView.findViewById(R.id.v_divider)
    }
}
