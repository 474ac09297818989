/*
 * Binds a grid of calendar days to RecyclerView cells and draws each day as plain, marked, or
 * joined to its neighbours by connector lines. Callers fill items with CalendarDay entries and
 * dayStates with a state per date code. onBindViewHolder looks up the cell's own state and the
 * states of the items on either side of it. A neighbour counts as connected only when it has a
 * state and passes week and adjacency checks, which run through the shared bindCalendar and
 * overwrite it on each check. Hidden days keep their cell slot but show nothing.
 */
package app.calendar.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarDay
import app.data.AppSettingsFactory
import app.ui2.DateHelper
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import java.util.Calendar

class CalendarAdapter : RecyclerView.Adapter<CalendarAdapter.DayViewHolder>() {
    /**
     * Neighbour checks read position - 1 and position + 1, so the order of this list decides which
     * days can be joined.
     */
    val items = ArrayList<CalendarDay>()
    /**
     * Scratch Calendar reused by every bind to turn date codes into millis; it is never reset, so
     * after a check it holds the current day's date code.
     */
    var bindCalendar: Calendar = Calendar.getInstance()
    /**
     * Maps a date code to a state; a date with no entry is drawn as unmarked, and the adapter does
     * not watch this map, so callers must notify it after changes.
     */
    val dayStates = HashMap<Long, Int>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_day, parent, false)
        return DayViewHolder(view)
    }

    class DayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up on first access only and then cached in the holder for later
         * binds of the same cell.
         */
        val dayText by lazy { view.findViewById<ShapeTextView>(R.id.day_text) }
        val topLine by lazy { view.findViewById<View>(R.id.top_line) }
        val dot: View by lazy { view.findViewById(R.id.dot) }
        val rightLine by lazy { view.findViewById<View>(R.id.right_line) }
        val leftLine by lazy { view.findViewById<View>(R.id.left_line) }
        val container by lazy { view.findViewById<ConstraintLayout>(R.id.container) }
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val day = items[position]

        if (!day.isVisible) {
            // isInvisible keeps the cell's space so grid columns stay aligned; the early return
            // leaves the child views as an earlier bind set them, and every visible bind rewrites
            // them below.
            holder.container.isInvisible = true
            return
        } else {
            // Needed because a recycled holder may come from a hidden cell.
            holder.container.isInvisible = false
        }

        val currentDateCode = day.dateCode
        // Null here means the day has no stored state, which picks the first of the two main
        // styling branches below.
        val currentDayState = dayStates[currentDateCode]

        // A neighbour only connects when it is in the same week and adjacent to this day
        val previousDateCode: Long?
        var previousDayState: Int?
        if (position - 1 >= 0) {
            previousDateCode = items[position - 1].dateCode
            previousDayState = dayStates[previousDateCode]
            if (previousDayState != null) {
                // Both date codes pass through the one bindCalendar, so each timeInMillis must be
                // read before the next fill overwrites it.
                DateHelper.fillCalendarFromDateCode(previousDateCode, bindCalendar, true)
                val previousCalPosition = bindCalendar.timeInMillis
                DateHelper.fillCalendarFromDateCode(currentDateCode, bindCalendar, true)
                val currentCalPosition = bindCalendar.timeInMillis
                if (!DateHelper.isSameWeek(previousCalPosition, currentCalPosition, 1)
                    || !DateHelper.isPreviousDay(previousDateCode, currentDateCode)
                ) {
                    // A stored state across a week boundary, or on a day that fails isPreviousDay,
                    // is dropped, so no connector reaches into the other row.
                    previousDayState = null
                }
            }
        } else {
            // The first cell has no previous neighbour.
            previousDayState = null
        }

        val nextDateCode: Long?
        var nextDayState: Int?
        if (position + 1 < items.size) {
            nextDateCode = items[position + 1].dateCode
            nextDayState = dayStates[nextDateCode]
            // Runs the same two checks as for the previous neighbour, passing the next day's code
            // first; failing either one treats that day as unconnected.
            if (nextDayState != null) {
                DateHelper.fillCalendarFromDateCode(nextDateCode, bindCalendar, true)
                val nextCalPosition = bindCalendar.timeInMillis
                DateHelper.fillCalendarFromDateCode(currentDateCode, bindCalendar, true)
                val currentCalPosition = bindCalendar.timeInMillis
                if (!DateHelper.isSameWeek(nextCalPosition, currentCalPosition, 1)
                    || !DateHelper.isPreviousDay(nextDateCode, currentDateCode)
                ) {
                    nextDayState = null
                }
            }
        } else {
            // The last cell has no next neighbour.
            nextDayState = null
        }

        val dayNumber = day.dayNumber
        if (currentDayState == null) {
            // With no stored state, the day's own state field picks the style: 1 gets a stroke and
            // a theme-dependent text colour, and every connector is hidden.
            if (day.state == 1) {
                holder.leftLine.isVisible = false
                holder.rightLine.isVisible = false
                holder.dot.isVisible = false
                holder.topLine.isVisible = false
                holder.dayText.setTextColor(if (!AppSettingsFactory.getInstance(holder.dayText.context).isDarkTheme) -0xeed1bf else -0x1)
                holder.dayText.setStrokeColor(-0xa3a2)
                holder.dayText.setSolidColor(holder.dayText.mNoneColor)
                holder.dayText.text = dayNumber.toString()
            } else {
                holder.leftLine.isVisible = false
                holder.rightLine.isVisible = false
                holder.dot.isVisible = false
                holder.topLine.isVisible = false

                // States above 1 and below 1 get different text colours, each chosen by theme;
                // neither gets a stroke or fill.
                if (day.state > 1) {
                    holder.dayText.setTextColor(
                        if (AppSettingsFactory.getInstance(holder.dayText.context).isDarkTheme) 0x4DFFFFFF else 0x4D112E41
                    )
                } else {
                    holder.dayText.setTextColor(
                        if (AppSettingsFactory.getInstance(holder.dayText.context).isDarkTheme) 0x99FFFFFF.toInt() else 0x99112E41.toInt()
                    )
                }
                holder.dayText.setStrokeColor(holder.dayText.mNoneColor)
                holder.dayText.setSolidColor(holder.dayText.mNoneColor)
                holder.dayText.text = dayNumber.toString()
            }
        } else {
            // leftLine shows in all four neighbour cases, rightLine only when the next neighbour
            // connects, and the dot only when the previous one does.
            if (previousDayState != null && nextDayState != null) {
                holder.leftLine.isVisible = true
                holder.rightLine.isVisible = true
                holder.dot.isVisible = true
            } else if (previousDayState != null && nextDayState == null) {
                holder.leftLine.isVisible = true
                holder.rightLine.isVisible = false
                holder.dot.isVisible = true
            } else if (previousDayState == null && nextDayState != null) {
                holder.leftLine.isVisible = true
                holder.rightLine.isVisible = true
                holder.dot.isVisible = false
            } else {
                holder.leftLine.isVisible = true
                holder.rightLine.isVisible = false
                holder.dot.isVisible = false
            }
            // The day's own state 1 is tested before the stored state, so it wins even when
            // dayStates holds 2, and gets matching stroke and fill.
            if (day.state == 1) {
                holder.topLine.isVisible = false
                holder.dayText.setTextColor(-0x1)
                holder.dayText.setStrokeColor(-0xa3a2)
                holder.dayText.setSolidColor(-0xa3a2)
                holder.dayText.text = dayNumber.toString()
            }

            else if (currentDayState == 2) {
                // Only stored state 2 shows topLine; any other stored value falls through to the
                // last branch.
                holder.topLine.isVisible = true
                holder.dayText.setTextColor(-0x1)
                holder.dayText.setStrokeColor(holder.dayText.mNoneColor)
                holder.dayText.setSolidColor(holder.dayText.mNoneColor)
                holder.dayText.text = dayNumber.toString()
            }

            else {
                holder.topLine.isVisible = false
                holder.dayText.setTextColor(-0xa3a2)
                holder.dayText.setStrokeColor(holder.dayText.mNoneColor)
                holder.dayText.setSolidColor(holder.dayText.mNoneColor)
                holder.dayText.text = dayNumber.toString()
            }
        }
    }
}
