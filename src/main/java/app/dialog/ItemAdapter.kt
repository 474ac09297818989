/*
 * Shows a list of FoodAiModel entries, one row per entry, each with the food name, a whole-number
 * calorie figure scaled by the constructor's scale, and a divider. Callers fill the public items
 * list directly, and getItemCount reads its size.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.FoodAiModel
import numbers.DoubleRounder
import app.text.Strings

class ItemAdapter(val scale: Float) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    val items = ArrayList<FoodAiModel>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(2131427763, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.titleText.text = item.foodName

        // The nutrient value is rounded by DoubleRounder first and then multiplied by scale. With
        // scale 0.5, a value of 300 becomes 150 before the whole-number rounding on the next line.
        val kcal = DoubleRounder.round(item.getNutrient(Strings.decode("", ""))) * scale
        val adjustedKcal = DoubleRounder.roundToInt(kcal)

        holder.kcalText.text = holder.itemView.context
            .getString(2131823326, adjustedKcal.toString())

        holder.divider.apply {
            // The divider is hidden only on the last row. INVISIBLE keeps that row the same height
            // as the others, and because the visibility is set on every bind, recycled holders
            // never keep a stale state.
            visibility = if (position == items.size - 1) View.INVISIBLE else View.VISIBLE
        }
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(2131234803)
        val kcalText: TextView = view.findViewById(2131234802)
        val divider: View = view.findViewById(2131235300)
    }
}
