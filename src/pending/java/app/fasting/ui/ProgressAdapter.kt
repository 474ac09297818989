/*
 * Draws one column per HungerDayRecord, each with two vertical bars scaled against maxValue: one
 * for count and one for total. updateData must run before binding, because it supplies maxValue,
 * today's live values and the midnight timestamp that marks today's column. When a column's
 * timestamp is today's midnight and its date code is not after referenceTime, its bars and label
 * show the live today values in place of the stored ones. A tap is handled by
 * SelectItemClickListener, which calls back into bindLabel and reads and writes selectedPosition
 * and selectedHolder to expand one column and collapse the last.
 */
package app.fasting.ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.model.HungerDayRecord
import app.repository.CalendarUtils
import app.repository.UserProfileStore
import app.repository.WaterHistoryRepository
import app.theme.ThemeType
import app.ui2.ActivityUtils2
import app.ui2.DateFormats
import app.ui2.DateHelper
import app.util.Strings
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.VerticalProgressView
import kotlin.jvm.internal.Ref
import java.util.Calendar

class ProgressAdapter(val context: Context, val showCheckmark: Boolean, val showDetails: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * updateData assigns the caller's list here rather than copying it, so the adapter and the
     * caller share one list.
     */
    var items: ArrayList<HungerDayRecord> = ArrayList()
    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Divisor for both bar ratios.
     */
    var maxValue: Int = 0
    var todayCount: Int = 0
    var todayTotal: Int = 0
    var todayMillis: Long = 0
    var referenceTime: Long = 0
    var selectedPosition = -1
    var selectedHolder: ProgressHolder? = null

    fun updateData(maxValue: Int, todayCount: Int, todayTotal: Int, referenceTime: Long, dataList: ArrayList<HungerDayRecord>) {
        this.maxValue = maxValue
        this.todayCount = todayCount
        this.todayTotal = todayTotal
        this.items = dataList

        // Today's date at hour 0 and minute 0; seconds and milliseconds are passed as 0 to
        // CalendarUtils.toMillis below. A record counts as today only when its timestamp equals
        // this value exactly.
        val today = Calendar.getInstance().also {
            it.timeInMillis = System.currentTimeMillis()
            it.set(Calendar.HOUR_OF_DAY, 0)
            it.set(Calendar.MINUTE, 0)
        }
        this.todayMillis = CalendarUtils.toMillis(today, Calendar.SECOND, 0, Calendar.MILLISECOND, 0)

        this.referenceTime = referenceTime
        notifyDataSetChanged()
    }

    /**
     * Fills the selected column's label with count and total joined by a separator from
     * Strings.decode, with the order reversed in right-to-left layouts, and formatted through
     * formatCapacity. It writes nothing when both values are zero or when holder is null. It is
     * called from onBindViewHolder and from SelectItemClickListener.
     */
    fun bindLabel(record: HungerDayRecord, holder: ProgressHolder?) {
        if (holder == null) {
            return
        }
        var count = record.count
        var total = record.total

        if (count > 0 || total > 0) {
            // Today's bar shows the live values instead of the stored ones
            if (todayMillis == record.timestamp && DateHelper.toDateCode(record.timestamp) <= referenceTime) {
                count = todayCount
                total = todayTotal
            }
            val label: String = if (ActivityUtils2.isRtl(context)) {
                WaterHistoryRepository.getInstance(context).formatCapacity(context, total.toString() + Strings.decode("", "") + count)
            } else {
                WaterHistoryRepository.getInstance(context).formatCapacity(context, count.toString() + Strings.decode("", "") + total)
            }

            holder.labelText.text = label

            // Labels longer than 10 characters use the meal_size_14 dimension, and shorter ones
            // use meal_size_13.
            val textSize = if (label.length > 10) {
                context.resources.getDimension(R.dimen.meal_size_14)
            } else {
                context.resources.getDimension(R.dimen.meal_size_13)
            }

            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension returning pixels.
            holder.labelText.setTextSize(0, textSize)
        }
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The theme chooses the drawable that marks today's column.
        val bgResId: Int = when (UserProfileStore.getInstance(context).themeType) {
            ThemeType.DEFAULT -> R.drawable.layer_progress_item_bar
            ThemeType.ALTERNATE -> R.drawable.layer_progress_item_bar1
        }

        try {
            val item = items[position]
            // onCreateViewHolder only returns ProgressHolder, so this return covers only foreign
            // holders.
            if (holder !is ProgressHolder) {
                return
            }
            holder.highlight.visibility = View.INVISIBLE
            // Held in an IntRef because the value after today's substitution is passed to the
            // click listener, which expands the column only when it is above zero.
            val count = Ref.IntRef()
            count.element = item.count
            var total = item.total

            if (this.todayMillis == item.timestamp && DateHelper.toDateCode(item.timestamp) <= this.referenceTime) {
                count.element = this.todayCount
                total = this.todayTotal
            }
            // For example, count 6 with maxValue 8 fills 0.75 of the value bar.
            val countRatio = count.element * 1.0f / this.maxValue
            holder.valueBar.setProgress(countRatio)

            val totalRatio = total * 1.0f / this.maxValue
            holder.totalBar.setProgress(totalRatio)

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = item.timestamp
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH).toString()

            holder.dayText.text = dayOfMonth

            // The date line is hidden unless the day string equals the value from Strings.decode,
            // or unless this is position 0 with showCheckmark false.
            if (!TextUtils.equals(Strings.decode("", ""), dayOfMonth) && (this.showCheckmark || position != 0)) {
                try {
                    holder.dateText.visibility = View.INVISIBLE
                } catch (e: Exception) {
                    return
                }
            } else {
                try {
                    holder.dateText.text = DateFormats.formatDateByYear(this.context, item.timestamp)
                    holder.dateText.visibility = View.VISIBLE
                } catch (e: Exception) {
                    return
                }
            }
            try {
                // With details on and no checkmark, no column gets a background. Otherwise only
                // today's column gets the theme drawable.
                if (!this.showCheckmark && this.showDetails) {
                    holder.background.setBackgroundColor(0)
                } else if (this.todayMillis == item.timestamp) {
                    holder.background.setBackgroundResource(bgResId)
                } else {
                    holder.background.setBackgroundColor(0)
                }

                // Expansion tests the stored item.count and not the live count, so today's column
                // stays collapsed while its stored count is 0.
                if (position == this.selectedPosition && item.count > 0) {
                    bindLabel(item, holder)
                    holder.highlight.visibility = View.VISIBLE
                    holder.labelText.visibility = View.VISIBLE
                    // Raising the selected column lets its label and indicator draw above its
                    // neighbours.
                    holder.itemView.translationZ = 1f
                    holder.indicator.visibility = View.VISIBLE
                } else {
                    holder.highlight.visibility = View.INVISIBLE
                    holder.labelText.visibility = View.INVISIBLE
                    holder.itemView.translationZ = 0f
                    holder.indicator.visibility = View.INVISIBLE
                }
                // A new listener is attached on every bind so it carries this bind's position,
                // record and count.
                holder.itemView.setOnClickListener(SelectItemClickListener(holder, position, this, count, item))
            } catch (e: Exception) {
                return
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = inflater.inflate(R.layout.item_progress_week, parent, false)
        return ProgressHolder(view)
    }

    class ProgressHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val background: View = itemView.findViewById(R.id.background)
        val valueBar: VerticalProgressView = itemView.findViewById(R.id.valueBar)
        val totalBar: VerticalProgressView = itemView.findViewById(R.id.totalBar)
        val dayText: AppCompatTextView = itemView.findViewById(R.id.dayText)
        val highlight: View = itemView.findViewById(R.id.highlight)
        val labelText: AppCompatTextView = itemView.findViewById(R.id.labelText)
        val dateText: AppCompatTextView = itemView.findViewById(R.id.dateText)
        val indicator: View = itemView.findViewById(R.id.indicator)
    }

}
