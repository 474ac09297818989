/*
 * Binds a list of CalendarDay items to RecyclerView rows, one row per item, showing the day number
 * and a badge driven by item.isSelected. Only rows whose item.position equals selectedPosition are
 * shown and styled. Their font and label visibility follow item.style, and their text colour comes
 * from selectedKeys, then theme, then style. Callers change items, selectedKeys and
 * selectedPosition directly, and these are read again at each bind.
 */
package app.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import app.model.CalendarDay
import callbacks.DayClickListener
import app.model.ThemeType
import app.ui2.hide
import app.ui2.makeInvisible
import app.ui2.show

class DayListAdapter(val listener: DayClickListener) :
    RecyclerView.Adapter<DayListAdapter.DayViewHolder>() {

    /**
     * Backing list read by index in onBindViewHolder; its size is the row count.
     */
    val items = ArrayList<CalendarDay>()

    /**
     * Keys are day numbers in string form, matching item.day.toString(); only the keys are
     * consulted here, and the values are never read.
     */
    val selectedKeys = HashMap<String, String>()

    /**
     * Compared with each item's own position field, not the adapter position, so several items can
     * match or none.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val item = items[position]
        // Uses the same string form as the title, so day 7 is looked up as "7".
        val isTagDay = selectedKeys.containsKey(item.day.toString())

        holder.titleText.text = item.day.toString()

        if (item.isSelected) {
            holder.badgeView.value.show()
        } else {
            holder.badgeView.value.hide()
        }

        // Rows that do not match skip all font and colour setup, so a recycled holder keeps
        // whatever styling it last had.
        if (selectedPosition != item.position) {
            holder.itemView.makeInvisible()
        } else {
            holder.itemView.show()
            // Style 1 shows the label and check icon with the extra-bold font; every other style
            // hides both and uses the bold font.
            if (item.style == 1) {
                holder.titleLabel.value.show()
                holder.checkIcon.value.show()

                holder.titleText.typeface = Typeface.create(holder.itemView.context.getString(R.string.font_family_extra_bold), Typeface.NORMAL)
            } else {
                holder.titleLabel.value.hide()
                holder.checkIcon.value.hide()

                holder.titleText.typeface = Typeface.create(holder.itemView.context.getString(R.string.font_family_bold), Typeface.BOLD)
            }

            // A tagged day takes the fixed colour regardless of theme or style.
            if (isTagDay) {
                holder.titleText.setTextColor(0xFF00CC88.toInt())
            } else {
                if (item.themeType == ThemeType.LIGHT) {
                    if (item.style == 0) {
                        holder.titleText.setTextColor(0xFF272A33.toInt())
                    } else if (item.style == 1) {
                        holder.titleText.setTextColor(0xFF272A33.toInt())
                    } else {
                        // Styles 0 and 1 share the full-opacity colour, while any other style gets
                        // the same base with alpha 0x4D (77 of 255, about 30%).
                        holder.titleText.setTextColor(0x4D272A33)
                    }
                } else {
                    if (item.style == 0) {
                        holder.titleText.setTextColor(Color.WHITE)
                    } else if (item.style == 1) {
                        holder.titleText.setTextColor(Color.WHITE)
                    } else {
                        holder.titleText.setTextColor(0x4DFFFFFF)
                    }
                }
            }
        }

        // The click listener is reattached on every bind, including rows made invisible.
        holder.itemView.setOnClickListener(ClickHandler(0, item, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bmi_day_layout, parent, false)
        return DayViewHolder(view)
    }

    /**
     * Each view is looked up on first access and then cached by its lazy delegate.
     */
    class DayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView = lazy { view.findViewById<TextView>(R.id.dayTitle) }
        val badgeView = lazy { view.findViewById<View>(R.id.todayBadgeView) }
        val titleLabel = lazy { view.findViewById<TextView>(R.id.todayTitle) }
        val checkIcon = lazy { view.findViewById<View>(R.id.todayCheckedImageView) }

        val titleText: TextView
            get() = titleView.value
    }
}
