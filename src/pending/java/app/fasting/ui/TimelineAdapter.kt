/*
 * Shows a history timeline as day columns. Each column has a day label, a value label and a
 * container of small icons, one per record, placed vertically by the record's time of day.
 * historyType filters which record types appear, and the detailed-view setting switches icon size,
 * drawable choice and per-icon clicks. Columns after today's date code keep their labels but hide
 * the icon area. historyType and themeType are plain fields that the owner sets before binding.
 */
package app.fasting.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.fasting.handlers.ViewClickDispatcher
import app.fasting.view.HolderClickListener
import app.repository.AppDatabase
import app.repository.AppSettings
import app.theme.ThemeType
import app.ui2.DateHelper
import app.ui2.makeInvisible
import app.ui2.show
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment
import java.util.Calendar

class TimelineAdapter(val context: Context, fragment: MineFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var historyType = 0
    val items: ArrayList<AppDatabase.TimelineItem> = ArrayList()
    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Computed once when the adapter is created and compared with each item's time to find future
     * days.
     */
    var todayDateCode: Long = DateHelper.toDateCode(System.currentTimeMillis())
    /**
     * Dp to pixels rounded to nearest: 15 dp at density 1.5 is 22.5 + 0.5 = 23 px.
     */
    val smallIconSize: Number by lazy {
        (15 * context.resources.displayMetrics.density + 0.5f).toInt()
    }
    val largeIconSize: Number by lazy {
        (25 * context.resources.displayMetrics.density + 0.5f).toInt()
    }
    /**
     * One Calendar is reused for every record instead of creating one per icon.
     */
    val calendar: Calendar = Calendar.getInstance()
    var themeType: ThemeType = ThemeType.DEFAULT

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as TimelineHolder
        val item = items[position]

        vh.itemView.setOnClickListener(HolderClickListener(vh, 4))

        if (item.visible) {
            vh.dayLabel.show()
        } else {
            vh.dayLabel.makeInvisible()
        }

        // The last column's day label is always blank.
        if (position == items.size - 1) {
            vh.dayLabel.text = ""
        } else {
            vh.dayLabel.text = item.dayLabel
        }
        vh.valueLabel.text = item.valueLabel

        if (item.time > todayDateCode) {
            vh.barContainer.visibility = View.INVISIBLE
        } else {
            vh.barContainer.visibility = View.VISIBLE
            // Recycled holders still hold the previous day's icons, so they are cleared before new
            // ones are added.
            vh.barContainer.removeAllViews()
            item.records.forEach { record ->
                if ((historyType != 0 || record.type != 2) && (historyType != 1 || record.type == 2)) {
                    val imageView = AppCompatImageView(context)
                    if (AppSettings.isDetailedView(context)) {
                        // Status codes 1 to 4 each map to a drawable, and any other code gets
                        // grid_color_icon0.
                        val resID: Int = when (record.statusCode) {
                            1 -> R.drawable.grid_color1
                            2 -> R.drawable.grid_color3
                            3 -> R.drawable.grid_color0
                            4 -> R.drawable.grid_color2
                            else -> R.drawable.grid_color_icon0
                        }
                        imageView.setImageResource(resID)
                    } else {
                        if (historyType == 0) {
                            if (this.themeType == ThemeType.DEFAULT)
                                imageView.setImageResource(R.drawable.grid_color_bottom_fast)
                            else
                                imageView.setImageResource(R.drawable.grid_color_bottom_fast3)
                        } else {
                            imageView.setImageResource(R.drawable.grid_color_bottom_eat)
                        }
                    }
                    val params = if (AppSettings.isDetailedView(context))
                        ConstraintLayout.LayoutParams(largeIconSize.toInt(), largeIconSize.toInt())
                    else
                        ConstraintLayout.LayoutParams(smallIconSize.toInt(), smallIconSize.toInt())
                    /**
                     * Constraint id 0 is ConstraintLayout.LayoutParams.PARENT_ID. Pinning all four
                     * sides to the parent centres the icon, so verticalBias alone sets its height.
                     */
                    params.startToStart = 0
                    params.endToEnd = 0
                    params.topToTop = 0
                    params.bottomToBottom = 0
                    this.calendar.timeInMillis = record.startTime
                    /**
                     * Time since midnight in milliseconds. For example, 18:00:00 gives 64,800,000,
                     * and 64,800,000 / 86,400,000 is 0.75, so the bias is 0.25.
                     */
                    val durationMls: Long = 3600000L * this.calendar.get(Calendar.HOUR_OF_DAY) + 60000L * this.calendar.get(
                        Calendar.MINUTE
                    ) + 1000L * this.calendar.get(
                        Calendar.SECOND
                    )
                    // Place the icon vertically by its time of day, midnight at the bottom
                    params.verticalBias = 1.0f - durationMls.toFloat() / 86400000L.toFloat()

                    vh.barContainer.addView(imageView, params)

                    /**
                     * Only the larger icons in detailed view respond to taps.
                     */
                    if (AppSettings.isDetailedView(context)) {
                        imageView.setOnClickListener(ViewClickDispatcher(record, 3))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_timeline, parent, false)
        return TimelineHolder(view)
    }

    class TimelineHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dayLabel: AppCompatTextView = view.findViewById(R.id.dayLabel)
        val valueLabel: AppCompatTextView = view.findViewById(R.id.valueLabel)
        val barContainer: ConstraintLayout = view.findViewById(R.id.barContainer)
    }
}
