/*
 * Shows a scrollable list of daily usage windows, one row each, with a title, start and end times,
 * the span between them and a two-thumb seek bar. setItems replaces the list and works out today's
 * date code, which onBindViewHolder compares against each row's windowStart. Binding chooses
 * between an exhausted layout and a normal one. In the normal layout, bindTimeTexts fills the
 * three time texts through TextHelper using one shared Calendar, and a PlanSeekListener is
 * attached. While the user drags, that listener writes new times into the same row object and
 * calls bindTimeTexts again.
 */
package priritix.zero.fastingtracker.weightloss.page.plan

import article.AdRequestContext

import plans.MealDeletionAdapter

import utils.DimenUtils

import app.ui2.DateFormats
import app.ui2.DateHelpers
import app.ui2.setClickHandler

import screen.ScreenActivityBase

import app.model.ThemeType
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat as PlanState

import app.text.Strings

import app.model.UsageWindow
import app.repository.AppPreferences2

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.DoubleControlSeekBar

import java.text.DecimalFormatSymbols
import java.util.Calendar

/**
 * Keeps its own copy of the rows, so callers change data only through setItems and updateItem.
 */
class PlanAdapter(
    private val activity: ScreenActivityBase,
    val themeType: ThemeType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled only by setItems; updateItem treats UsageWindow.index as a position in this list.
     */
    private val items = ArrayList<UsageWindow>()

    /**
     * Stays 0 until setItems runs and is recomputed only there, so the bold "today" row does not
     * move past midnight until the list is set again.
     */
    private var todayKey: Long = 0
    /**
     * Public so PlanSeekListener can pass the thumb width and bar padding to the task it posts
     * after each move.
     */
    val thumbWidth by lazy {
        activity.resources.getDimension(R.dimen.dp_13)
    }
    val seekBarPadding by lazy {
        activity.resources.getDimension(R.dimen.dp_16)
    }

    private val dividerHeight by lazy {
        activity.resources.getDimension(R.dimen.line_middle)
    }

    private val todayLabel by lazy {
        activity.getString(R.string.llw_today)
    }

    /**
     * Reused for all three texts in bindTimeTexts; each use refills it from the row's windowStart
     * first, so nothing carries over between rows.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Copies the given rows rather than keeping the caller's list, then redraws every row, because
     * the today marker may have changed too.
     */
    fun setItems(dataList: ArrayList<UsageWindow>) {
        items.clear()
        items.addAll(dataList)
        val currentTime = System.currentTimeMillis()
        val currentCalendar = Calendar.getInstance()
        currentCalendar.timeInMillis = currentTime
        // Today's date as a yyyyMMdd code
        todayKey = currentCalendar.get(Calendar.YEAR)
            .toLong() * 10000 + (currentCalendar.get(Calendar.MONTH) + 1) * 100 + currentCalendar.get(
            Calendar.DAY_OF_MONTH
        )
        notifyDataSetChanged()
    }

    /**
     * Copies only usedAmount, periodMillis and lastReset onto the row at model.index and keeps
     * that row's other fields. An index out of range throws inside the try and is only printed, so
     * no row is refreshed.
     */
    fun updateItem(model: UsageWindow) {
        try {
            val item = items[model.index]
            item.usedAmount = model.usedAmount
            item.periodMillis = model.periodMillis
            item.lastReset = model.lastReset
            notifyItemChanged(model.index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the start and end as clock times and the span as a duration; called on every normal
     * bind and on every seek bar move.
     */
    fun bindTimeTexts(holder: PlanViewHolder, model: UsageWindow) {
        holder.oneTimeTv.text = TextHelper.formatDuration(
            holder.oneTimeTv.context!!, calendar.apply {
                DateHelpers.fillCalendarFromDateCode(model.windowStart, this, true)
            },
            model.periodMillis, false
        )
        holder.twoTimeTv.text =
            TextHelper.formatDuration(
                holder.oneTimeTv.context, calendar.apply {
                    DateHelpers.fillCalendarFromDateCode(
                        model.windowStart, this, true
                    )
                },
                model.lastReset, false
            )
        // A window whose start is after its end runs past midnight
        holder.valueTv.text =
            TextHelper.formatDuration(
                holder.oneTimeTv.context, calendar.apply {
                    DateHelpers.fillCalendarFromDateCode(
                        model.windowStart, this, true
                    )
                },
                (if (model.periodMillis > model.lastReset) model.lastReset + (if (model.usedAmount < 0) {
                    24 * 60 * 60 * 1000L - model.periodMillis
                } else {
                    if (model.usedAmount > model.periodMillis) {
                        model.usedAmount - model.periodMillis
                    } else {
                        0L
                    }
                }) else model.lastReset - model.periodMillis), true
            )
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each view lookup runs once per holder on first access and is then kept while the holder is
     * recycled.
     */
    class PlanViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val oneTimeTv by lazy {
            view.findViewById<TextView>(R.id.one_time_tv)
        }
        val titleTv by lazy {
            view.findViewById<TextView>(R.id.titleTv)
        }
        val valueTv by lazy {
            view.findViewById<TextView>(R.id.valueTv)
        }

        val hintTv by lazy {
            view.findViewById<TextView>(R.id.hint_tv)
        }
        val twoTimeTv by lazy {
            view.findViewById<TextView>(R.id.two_time_tv)
        }
        val seekBar by lazy {
            view.findViewById<DoubleControlSeekBar>(R.id.seekBar)
        }
        val ivEdit by lazy {
            view.findViewById<ImageView>(R.id.iv_edit)
        }
        val oneDayBreakTv by lazy {
            view.findViewById<TextView>(R.id.one_day_break_tv)
        }

        val divider by lazy {
            view.findViewById<View>(R.id.divider)
        }
    }

    override fun onBindViewHolder(postViewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = postViewHolder as PlanViewHolder
        val item = items[position]
        if (item.windowStart == todayKey) {
            holder.titleTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            holder.titleTv.text = todayLabel
        } else {
            holder.titleTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            holder.titleTv.text = item.label
        }
        // The hint is shown only while a thumb is dragged, so every bind resets it to hidden.
        holder.hintTv.visibility = View.INVISIBLE
        // Keeps the divider at least 1 px tall; a dimension such as 0.5 would otherwise truncate
        // to 0 and vanish.
        holder.divider.layoutParams = holder.divider.layoutParams.apply {
            height = if (dividerHeight < 1) 1 else dividerHeight.toInt()
        }
        // Exhausted rows hide both times, show the break text, put the seek bar into one-day-break
        // mode and use another icon and click handler; no range listener is attached in this
        // branch.
        if (item.exhausted) {
            holder.seekBar.setOneDayBreak(true)
            holder.oneTimeTv.visibility = View.INVISIBLE
            holder.twoTimeTv.visibility = View.INVISIBLE
            holder.oneDayBreakTv.visibility = View.VISIBLE
            holder.ivEdit.setImageResource(R.drawable.ic_plan_edit_pen)
            holder.ivEdit.setOnClickListener(AdRequestContext())
            holder.valueTv.text =
                holder.valueTv.context.getString(R.string.no_double_time_h, Strings.decode("", ""))
        } else {
            holder.seekBar.setOneDayBreak(false)
            holder.oneTimeTv.visibility = View.VISIBLE
            holder.twoTimeTv.visibility = View.VISIBLE
            holder.oneDayBreakTv.visibility = View.GONE
            holder.ivEdit.setImageResource(R.drawable.ic_edit_pen)
            bindTimeTexts(holder, item)
            // A new listener is made on each bind and holds this row's own item, so drags write
            // straight into the adapter's list entry.
            holder.seekBar.setChangeProgressListener(PlanSeekListener(holder, item, this))
            // Milliseconds become fractions of a day, so 43,200,000 / 86,400,000 = 0.5 puts 12:00
            // at the middle of the bar; the fourth argument is whether usedAmount is not negative.
            holder.seekBar.setValues(
                item.periodMillis / 86400000f,
                item.lastReset / 86400000f,
                item.usedAmount / 86400000f,
                item.usedAmount >= 0,
                false
            )
            holder.ivEdit.setClickHandler(MealDeletionAdapter(this, item))
        }
    }

    object TextHelper {
        /**
         * Resting style for a time label: 10sp, normal weight, 30% opacity, and a colour picked by
         * theme. PlanSeekListener reapplies it when a drag is cancelled.
         */
        fun applyTheme(view: TextView, themeType: ThemeType) {
            view.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                view.context.resources.getDimension((R.dimen.sp_10))
            )
            view.setTextColor(
                when (themeType) {
                    ThemeType.LIGHT -> {
                        0xff163f59.toInt()
                    }

                    ThemeType.DARK -> {
                        Color.WHITE
                    }
                }
            )
            view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            view.alpha = 0.3f
        }

        /**
         * With isDuration true, it formats a span: 30,600,000 ms has hours and minutes, so it uses
         * the hm string, while 7,200,000 gives hours only and 1,800,000 minutes only. Zero matches
         * the minutes check first and shows as 0 hours. With isDuration false, it formats a time
         * of day through DateFormats.formatTime for dayCalendar.
         */
        fun formatDuration(
            context: Context,
            dayCalendar: Calendar,
            duration: Long,
            isDuration: Boolean
        ): String {
            return if (isDuration) {
                val hours = (duration / (60 * 60 * 1000)).toInt()
                val minutes = (duration % (60 * 60 * 1000) / (60 * 1000)).toInt()
                when {
                    minutes == 0 -> context.getString(R.string.no_double_time_h, DimenUtils.formatNumber(hours))
                    hours == 0 -> context.getString(R.string.no_double_time_m, DimenUtils.formatNumber(minutes))
                    else -> {
                        context.getString(
                            R.string.no_double_time_hm,
                            DimenUtils.formatNumber(hours),
                            DimenUtils.formatNumber(minutes)
                        )
                    }
                }
            } else {
                val hours = (duration / (60 * 60 * 1000)).toInt()
                val minutes = (duration % (60 * 60 * 1000) / (60 * 1000)).toInt()
                // Only exactly 86,400,000 ms, the bar's right end, is special. In 12-hour format
                // it still falls through to formatTime with 24 hours.
                if (hours == 24 && minutes == 0) {
                    if (AppPreferences2.readTimeFormat(context) == PlanState.HOUR_24) {
                        // End of day is shown as "24:00" instead of "00:00", in the locale's digits
                        val twentyFourHour =
                            DateFormats.formatTime(context, 0, 0, dayCalendar)
                                .substring(2)
                        val locale = context.resources.configuration.locales[0]
                        val symbol = DecimalFormatSymbols.getInstance(locale)
                        val zeroDigit = symbol.zeroDigit
                        // Adding to the locale's zero digit stays within that locale's digits;
                        // with '0' this yields '2' and '4'.
                        val zero = zeroDigit + 2
                        val one = zeroDigit + 4
                        "${zero}${one}$twentyFourHour"
                    } else {
                        DateFormats.formatTime(context, hours, minutes, dayCalendar)
                    }
                } else {
                    DateFormats.formatTime(context, hours, minutes, dayCalendar)
                }
            }
        }
    }

    /**
     * Only one row type exists: item_plan is inflated with the parent's layout params but not
     * attached, since RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return PlanViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_plan, parent, false))
    }

}
