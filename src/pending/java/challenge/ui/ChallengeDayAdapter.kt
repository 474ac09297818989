/*
 * Renders day cells for a RecyclerView, each with a day name, a date and a set of small marker
 * images for that day's entries. Every bind clears the cell's constraint container and adds one
 * marker per entry that passes the viewMode filter. Each marker's constraint value comes from the
 * time of day the entry started. Today's cell is told apart by comparing date codes and gets its
 * own text colour and a medium font, while other days take their colour and marker drawable from
 * lockState.
 */
package challenge.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.repository.AppConstants
import app.repository.DayRecords.DayItem
import app.ui2.DateHelper
import app.ui2.ThemeResources
import app.ui2.show
import priritix.zero.fastingtracker.weightloss.R
import text.Strings
import theme.ThemeType

class ChallengeDayAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<DayItem>()
    private val inflater = LayoutInflater.from(context)
    var viewMode = 0 // 0: skip entries with status 2, 1: show only entries with status 2
    /**
     * Date code captured once when the adapter is constructed and compared with each item's
     * dateCode.
     */
    private var todayMillis = DateHelper.toDateCode(System.currentTimeMillis())
    /**
     * Pixel sizes are resolved from dimension resources on first use and kept for later binds.
     */
    private val circleSizeSmall by lazy {
        context.resources.getDimensionPixelSize(R.dimen.dp_8)
    }

    private val circleSizeLarge by lazy {
        context.resources.getDimensionPixelSize(R.dimen.dp_24)
    }

    /**
     * One Calendar is shared by all binds and reset per entry to split its start time into hour,
     * minute and second in the default time zone.
     */
    private val calendar = java.util.Calendar.getInstance()

    private var lockState = ThemeType.DEFAULT

    class DayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dayLabel: AppCompatTextView = view.findViewById(R.id.tv_day_label)
        val dateLabel: AppCompatTextView = view.findViewById(R.id.item_date_tv)
        val dayContainer: ConstraintLayout = view.findViewById(R.id.cl_day_container)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val dayHolder = holder as DayViewHolder
        val context = dayHolder.dateLabel.context

        dayHolder.dayLabel.show()
        dayHolder.dayLabel.text = item.dayName
        dayHolder.dateLabel.text = item.dateText
        // Today is matched by date code, not by raw timestamp, so any time within the day matches.
        val today = item.dateCode == todayMillis
        if (today) {
            dayHolder.dateLabel.setTextColor(Color.parseColor(Strings.decode("", "")))
        } else {
            dayHolder.dateLabel.setTextColor(context.resources.getColor(ThemeResources.getHighlightResId(lockState)))
        }
        val fontSource = if (today) R.string.baloo2_medium else R.string.baloo2_regular
        // The font family name comes from a string resource, and style 0 is Typeface.NORMAL.
        dayHolder.dateLabel.typeface = Typeface.create(context.getString(fontSource), 0)

        val container = dayHolder.dayContainer
        container.visibility = View.VISIBLE
        // Recycled holders still carry markers from their last item, so they are removed before
        // new ones are added.
        container.removeAllViews()

        for (entry in item.entries) {

            // Mode 0 hides status 2 and mode 1 keeps only status 2; any other mode value shows
            // every entry.
            if ((viewMode == 0 && entry.status == 2) || (viewMode == 1 && entry.status != 2)) {
                continue
            }
            val view = androidx.appcompat.widget.AppCompatImageView(this.context, null)
            // With the theme check on, the drawable follows the entry's status code, and codes
            // outside 0 to 4 reuse the drawable for code 0; otherwise a plain dot is chosen by
            // viewMode and lockState.
            if (AppConstants.ThemeChecker.isEnabled(this.context)) {
                val iconSource = when (entry.getStatusCode()) {
                    0 -> {
                        R.drawable.btn_status_failed_4
                    }

                    1 -> {
                        R.drawable.btn_status_failed_5
                    }

                    2 -> {
                        R.drawable.btn_status_failed_1
                    }

                    3 -> {
                        R.drawable.btn_status_failed_3
                    }

                    4 -> {
                        R.drawable.btn_status_failed_2
                    }

                    else -> {
                        R.drawable.btn_status_failed_4
                    }
                }
                view.setImageResource(iconSource)
            } else {
                if (viewMode == 0) {
                    val iconSource =
                        if (lockState == ThemeType.DEFAULT) R.drawable.completed_dot_cool else R.drawable.completed_dot_warm
                    view.setImageResource(iconSource)
                } else {
                    view.setImageResource(R.drawable.aicompleted_dot)
                }
            }

            // The theme check also sets the marker size, 24dp when on and 8dp when off.
            val params = if (AppConstants.ThemeChecker.isEnabled(this.context)) {
                ConstraintLayout.LayoutParams(
                    circleSizeLarge,
                    circleSizeLarge
                )
            } else {
                ConstraintLayout.LayoutParams(
                    circleSizeSmall,
                    circleSizeSmall
                )
            }
            params.t = ConstraintSet.PARENT_ID
            params.v = ConstraintSet.PARENT_ID
            params.i = ConstraintSet.PARENT_ID
            params.l = ConstraintSet.PARENT_ID
            val startTime = entry.startTime
            calendar.timeInMillis = startTime

            val hour = calendar.get(java.util.Calendar.HOUR_OF_DAY)
            val minute = calendar.get(java.util.Calendar.MINUTE)
            val second = calendar.get(java.util.Calendar.SECOND)
            // Milliseconds of the start time are dropped; for a start at 06:00:00 this gives
            // 21,600,000.
            val timeOfDayMillis = hour * 3600000L + minute * 60000L + second * 1000L
            // Dividing by the 86,400,000 milliseconds in a day gives a fraction from 0 up to just
            // under 1, so 06:00:00 yields 0.25 and the value stored below is 0.75.
            val percentage = (timeOfDayMillis.toFloat() / 86400000L)
            params.F = 1f - percentage
            container.addView(view, params)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent is passed only for layout parameters; with attachToRoot false, RecyclerView
        // attaches the view itself.
        val view = inflater.inflate(R.layout.grid_cell_daily_checkin2, parent, false)
        return DayViewHolder(view)
    }
}
