/*
 * Binds the health-condition rows and keeps the choice consistent when a row is tapped. Each row's
 * background and text colour come from the item's selected flag. A tap changes the flags on the
 * shared item objects, redraws the list, and passes that same list to onSelectionChanged.
 */
package priritix.zero.fastingtracker.weightloss.page.start

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ThemeType
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.model.MedicalConditionType

/**
 * The health-condition choices. Ticking "have none" unticks every condition, and ticking a
 * condition unticks "have none"; each change is reported with the whole list.
 */
class GuideActivityActivityAdapter(
    val items: List<MedicalHistoryItem>,
    private val themeType: ThemeType,
    private val mode: Int,
    private val onSelectionChanged: (List<MedicalHistoryItem>) -> Unit
) : RecyclerView.Adapter<GuideActivityActivityAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.tv_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_guide_medical_history, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.titleId
        holder.title.setBackgroundResource(
            if (item.selected) R.drawable.shape_guide_option_selected else R.drawable.shape_guide_option_unselected
        )
        holder.title.setTextColor(
            when {
                item.selected -> Color.WHITE
                themeType == ThemeType.DARK -> Color.WHITE
                else -> Color.parseColor("#222222")
            }
        )
        holder.itemView.setOnClickListener {
            item.selected = !item.selected
            // Unticking a row changes nothing else; only a row that was just ticked can untick
            // others. For example, with A and B ticked, ticking "none" unticks both.
            if (item.selected) {
                val none = item.userType == MedicalConditionType.DONT_HAVE_ANY_THESR
                items.forEach {
                    // The identity check keeps the tapped row ticked. A tapped "none" row clears
                    // every other row; any other tapped row clears only "none" rows.
                    if (it !== item && (none || it.userType == MedicalConditionType.DONT_HAVE_ANY_THESR)) {
                        it.selected = false
                    }
                }
            }
            // The whole list is redrawn because one tap can change rows other than the tapped one.
            notifyDataSetChanged()
            onSelectionChanged(items)
        }
    }
}
