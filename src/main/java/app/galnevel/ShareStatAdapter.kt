/*
 * Rows come from setData, which replaces the whole list and the ratio together and then rebinds
 * every row, so a changed ratio shows in all rows at once. onBindViewHolder scales each amount,
 * rounds it to one decimal, drops a trailing ".0", adds the unit only when there is one, and
 * colors both texts by style.
 */
package app.galnevel

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.FoodItem
import priritix.zero.fastingtracker.weightloss.R
import kotlin.math.roundToInt

/** The nutrient rows of a share card: each nutrient's name and its amount for the shared portion ([ratio] of the unit). */
class ShareStatAdapter(private val style: ShareStatStyle) : RecyclerView.Adapter<ShareStatAdapter.StatHolder>() {

    private val items = ArrayList<FoodItem>()
    private var ratio = 1.0

    @SuppressLint("NotifyDataSetChanged")
    fun setData(groups: List<FoodItem>, ratio: Double) {
        items.clear()
        items.addAll(groups)
        this.ratio = ratio
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatHolder =
        StatHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_share_stat, parent, false))

    override fun onBindViewHolder(holder: StatHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        // Rounds to one decimal after scaling; for example, 12.34 with ratio 2.0 gives 246.8,
        // which rounds to 247 and becomes 24.7.
        val amount = (item.amount * ratio * 10).roundToInt() / 10.0
        val amountText = if (amount % 1.0 == 0.0) amount.toInt().toString() else amount.toString()
        holder.value.text = if (item.unit.isEmpty()) amountText else "$amountText ${item.unit}"
        // Only PHOTO gets white text; STANDARD and DB_FOOD both get the parsed color.
        val color = if (style == ShareStatStyle.PHOTO) Color.WHITE else Color.parseColor("#FF212121")
        holder.name.setTextColor(color)
        holder.value.setTextColor(color)
    }

    class StatHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.text_label)
        val value: TextView = view.findViewById(R.id.text_value)
    }
}
