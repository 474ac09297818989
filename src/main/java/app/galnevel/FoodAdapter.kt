/*
 * Shows a list of NutritionTriple rows in a RecyclerView, each with a localized title, an optional
 * icon and a selected state. Callers fill the public items list directly. onCreateViewHolder
 * inflates item_add_title, and FoodViewHolder looks up its three child views once.
 * onBindViewHolder then uses each item's third value to decide whether and which icon is shown.
 */
package app.galnevel

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.ViewInflater
import app.ui2.hide
import app.ui2.show
import priritix.zero.fastingtracker.weightloss.R

class FoodAdapter : RecyclerView.Adapter<FoodAdapter.FoodViewHolder>() {
    val items = ArrayList<NutritionTriple>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FoodViewHolder, position: Int) {
        val item = items[position]
        val labelText = holder.title
        // item.second is used as a string resource id, so it must name a valid string.
        val label = labelText.context.getString(item.second)
        labelText.text = label
        val imageBody = holder.icon
        val kind = item.third
        // Kind 3 hides the icon. The other branch calls show() again, which restores an icon
        // hidden on a recycled holder.
        if (kind == 3) {
            imageBody.hide()
        } else {
            val iconId = item.first
            // Kind 1 chooses between two drawables by whether iconId is 1. Any other kind maps
            // iconId 1 to 8, falling back to ban_ai; for example, kind 2 with iconId 5 gives
            // ai_temp_item.
            val iconRes = if (kind == 1) {
                if (iconId == 1) R.drawable.bg_top_border else R.drawable.bg_bmi
            } else {
                when (iconId) {
                    1 -> R.drawable.add_sun
                    2 -> R.drawable.ai_bmi_head_bg
                    3 -> R.drawable.fbc_interval_add
                    4 -> R.drawable.highlight
                    5 -> R.drawable.ai_temp_item
                    6 -> R.drawable.bg_yearly_vip
                    7 -> R.drawable.home_vip_sel
                    8 -> R.drawable.ai_bmi_line_bg
                    else -> R.drawable.ban_ai
                }
            }
            imageBody.setImageResource(iconRes)
            imageBody.show()
        }
        // Sets the selection state from item.flag on every bind, so a recycled row never keeps the
        // previous item's state.
        holder.checkBox.isSelected = item.flag
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodViewHolder {
        return FoodViewHolder(ViewInflater.inflate(parent, R.layout.item_add_title, parent, false, "inflate(...)"))
    }

    inner class FoodViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val checkBox: View = root.findViewById(R.id.edt_input_profile)
        val icon: ImageView = root.findViewById(R.id.edt_amount)
        val title: TextView = root.findViewById(R.id.tv_cal_left_short)
    }
}
