/*
 * Lists day codes (year*10000 + month*100 + day, e.g. 20240315) for a RecyclerView date strip. The
 * constructor builds the list from three days after today backwards, reverses it so the oldest day
 * comes first and today+3 comes last, then resolves the selected and today positions.
 * onBindViewHolder renders the weekday and day of month, highlights selectedIndex and dims the
 * three future days. selectPosition moves the selection, rebinds both cells and reports the new
 * code to the listener. findPosition and the canLoad checks rely on today sitting at size-4, which
 * is columns+1 from the end.
 */
package app.dialog

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import app.profile.DateHighlightProvider
import app.repository.UserProfileStore
import app.model.ThemeType
import app.ui2.DateHelpers
import app.ui2.TextSpans
import app.ui2.ThemeResources
import priritix.zero.fastingtracker.weightloss.R
import java.util.Calendar

class DateAdapter(
    val activity: FragmentActivity,
    selectedDate: Long,
    todayCode: Int?,
    listener: OnDateSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The argument is stored as a BaseDialogFragment and cast back in selectPosition, so it must
     * be both; any other type throws ClassCastException at construction.
     */
    val listener: BaseDialogFragment = listener as BaseDialogFragment
    val columns = 3
    val inflater: LayoutInflater = LayoutInflater.from(activity)
    val dates: ArrayList<Long> = ArrayList()
    /**
     * Built on the first bind of a selected cell and reused afterwards.
     */
    val highlightDrawable: Lazy<Drawable> = lazy(DateHighlightProvider(this, todayCode, 1))
    var selectedIndex: Int = -1
    var todayIndex: Int = 0
    val selectedColor: Int
    val dayColor: Int
    val itemBackgroundRes: Int

    fun getSelectedDate(): Long {
        return dates[selectedIndex]
    }

    /**
     * Clamps a day code to a scroll position: lists under 4 entries give 0; codes later than
     * today's entry (size-4) give that index; codes before the first entry give 0; an exact match
     * gives its index, capped at todayIndex; anything else gives 0. Example: in 601 entries,
     * today+2 returns 597.
     */
    fun findPosition(l: Long): Int {
        val h = dates
        if (h.size < columns + 1) {
            return 0
        } else {
            if (l > h[h.size - columns - 1]) {
                return h.size - columns - 1
            }
            if (l < h[0]) {
                return 0
            }
        }
        for ((index, value) in h.withIndex()) {
            if (value == l) {
                return if (index > todayIndex) todayIndex else index
            }
        }
        return 0
    }

    fun canLoadNewer(): Boolean {
        val a = getSelectedDate()
        val a2 = dates[0]
        // same month
        if (a / 100 == a2 / 100) return false
        // Compares the selection with dates[0], the oldest entry: selected 20240315 against
        // 20230520 gives different months and a later selection, so true.
        return if (a > a2) true else false
    }

    fun canLoadOlder(): Boolean {
        val a = getSelectedDate()
        val h = dates
        // This is today's entry, so this needs at least 4 dates; true only for a selection in an
        // earlier month than today.
        val a2 = h[h.size - columns - 1]
        // same month
        if (a / 100 == a2 / 100) return false
        return if (getSelectedDate() < a2) true else false
    }

    fun selectPosition(position: Int) {
        val lastSelected = selectedIndex
        selectedIndex = position
        // Both the old and new positions are rebound so that only one cell shows the highlight;
        // the listener hears the new code only after that.
        notifyItemChanged(lastSelected)
        notifyItemChanged(selectedIndex)

        // perform call back
        (listener as OnDateSelectedListener).onDateSelected(getSelectedDate())
    }


    override fun getItemCount(): Int {
        return dates.size
    }

    class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val weekdayView: AppCompatTextView = itemView.findViewById(R.id.day)
        val dayView: AppCompatTextView = itemView.findViewById(R.id.date)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = dates
        val dateCode = h[position]
        if (holder is DateViewHolder) {
            val calendar = DateHelpers.DateHelper.calendarForDateCode(dateCode, true)
            // DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting 1 gives indexes 0 to 6 into
            // weekdayNames, with Sunday's name at 0.
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1
            val weekday = TextSpans.weekdayNames(activity)[dayOfWeek]
            val dayOfMonth = "" + calendar.get(Calendar.DAY_OF_MONTH)
            val weekdayView = holder.weekdayView
            val dayView = holder.dayView

            if (position == selectedIndex) {
                holder.itemView.background = highlightDrawable.value
                weekdayView.setTextColor(selectedColor)
                dayView.setTextColor(selectedColor)
                dayView.alpha = 1.0f
            } else {
                holder.itemView.setBackgroundResource(itemBackgroundRes)
                weekdayView.setTextColor(dayColor)
                dayView.setTextColor(dayColor)
                // Only the last three positions, today+1 to today+3, are dimmed.
                if (position > h.size - 4) {
                    dayView.alpha = 0.5f
                } else {
                    dayView.alpha = 1.0f
                }
            }
            weekdayView.text = weekday
            dayView.text = dayOfMonth
            // A new listener is made at each bind so that it carries the current position.
            holder.itemView.setOnClickListener(DateClickListener(position, this, holder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DateViewHolder(inflater.inflate(R.layout.date_card, parent, false))
    }

    /**
     * Fills the dates list with day codes counting back from three days after today,
     * and finds the positions of the selected date and of today in it.
     */
    init {
        val time = Calendar.getInstance()
        val year = time[Calendar.YEAR].toLong()
        // MONTH is zero-based, hence +1: 15 March 2024 gives 2*... no, (2+1)*100 + 2024*10000 + 15
        // = 20240315.
        val today = (time[Calendar.MONTH] + 1L) * 100 + year * 10000 + time[Calendar.DAY_OF_MONTH]
        time.add(Calendar.DAY_OF_YEAR, 3)
        var tmp = -1
        if (selectedDate < 0) {
            // no selected date: load 600 days
            tmp = 600
        }
        // tmp is the target length: the loop stops as soon as the list holds more than tmp
        // entries, so tmp = 600 yields 601 days.
        while (true) {
            if (tmp in 0..<dates.size) {
                break
            }
            val dateCode: Long = DateHelpers.DateHelper.toDateCode(time.timeInMillis)
            if (tmp < 0 && dateCode < selectedDate) {
                // once past the selected date, stop at 600 days or 100 more than loaded so far
                tmp = if (dates.size < 500) 600 else dates.size + 100
            }
            // This caps the list at 10001 entries, which also ends the loop when no code ever
            // falls below selectedDate, for example a selectedDate of 0.
            if (dates.size > 10000) {
                break
            }
            dates.add(dateCode)
            time.add(Calendar.DAY_OF_YEAR, -1)
            if (selectedDate == dateCode) {
                selectedIndex = dates.size - 1
            }
            if (today == dateCode) {
                todayIndex = dates.size - 1
            }
        }

        dates.reverse()

        if (selectedIndex >= 0) {
            // The indexes were counted before the reversal, so they are mirrored: with 601
            // entries, today added fourth (index 3) becomes 597.
            selectedIndex = dates.size - selectedIndex - 1
        }
        if (todayIndex >= 0) {
            todayIndex = dates.size - todayIndex - 1
        }
        if (selectedIndex == -1) {
            // A selected date outside the generated range falls back to today.
            selectedIndex = todayIndex
        }

        val store = UserProfileStore.storeProvider.getInstance(activity)
        val themeType = store.getThemeType2()
        // -0x1 is ARGB 0xFFFFFFFF, opaque white, for text on the highlight.
        selectedColor = -0x1
        dayColor = activity.resources.getColor(ThemeResources.ThemeLookup.getHighlightResId(themeType))
        itemBackgroundRes = when (themeType) {
            ThemeType.LIGHT -> {
                R.drawable.date_background
            }

            ThemeType.DARK -> {
                R.drawable.date_background_dark
            }
        }
    }

    interface OnDateSelectedListener {
        fun onDateSelected(date: Long)
    }
}
