/*
 * Handles seek bar events for one plan row. While a thumb moves, it converts the thumb positions
 * to minute-rounded times of day, stores them in the row's item and rebinds that row's texts
 * through the adapter. It then posts a follow-up task on the row view. Drag start highlights the
 * dragged thumb's label and shows the hint; cancel restores the dimmed style and hides the hint,
 * matching the state a fresh bind leaves.
 */
package priritix.zero.fastingtracker.weightloss.page.plan

import plans.EventTracker2
import app.model.UsageWindow
import app.ui2.roundToNearestMinute

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.DoubleControlSeekBar

class PlanSeekListener(
    private val holder: PlanAdapter.PlanViewHolder,
    private val item: UsageWindow,
    private val adapter: PlanAdapter
) : DoubleControlSeekBar.RangeChangeListener {
    /**
     * Undoes the styling set in onDragStateChanged and returns the row to the state
     * onBindViewHolder sets.
     */
    override fun onCancel() {
        (holder.oneTimeTv).apply {
            PlanAdapter.TextHelper.applyTheme(this, adapter.themeType)
        }
        (holder.twoTimeTv).apply {
            PlanAdapter.TextHelper.applyTheme(this, adapter.themeType)
        }
        holder.oneTimeTv.visibility = View.VISIBLE
        holder.twoTimeTv.visibility = View.VISIBLE
        holder.hintTv.visibility = View.INVISIBLE

    }

    fun onLimitReached() {
        DoubleControlSeekBar.Helper.notifyLimitReached(holder.seekBar.context)
    }

    /**
     * The values are fractions of a day: 0.75 gives 64,800,000 ms, which is 18:00. Both ends are
     * rounded to the nearest minute before being stored on the shared item, so the texts from
     * bindTimeTexts and the saved times agree.
     */
    override fun onRangeChanged(value1: Float, value2: Float, width1: Int, width2: Int) {
        var startTime = (value1 * 86400000f).toLong()
        startTime = roundToNearestMinute(startTime)
        val endTime = (value2 * 86400000f).toLong()
        item.periodMillis = startTime
        item.lastReset = roundToNearestMinute(endTime)

        adapter.bindTimeTexts(holder, item)
        val oneTimeTv = holder.oneTimeTv as TextView
        val twoTimeTv = holder.twoTimeTv as TextView
        val root = holder.itemView
        // Posted to the row view's queue so it runs after this callback returns and the new texts
        // have been set, with both thumb widths, positions and the bar padding.
        root.post(
            EventTracker2(
                root, adapter.thumbWidth.toFloat(), width1, oneTimeTv, width2, twoTimeTv,
                value1, value2, adapter.seekBarPadding.toInt()
            )
        )
    }

    /**
     * Only the label of a thumb being dragged is enlarged to 13sp, made bold, coloured and fully
     * opaque; both labels and the hint are always made visible.
     */
    override fun onDragStateChanged(one: Boolean, two: Boolean) {
        if (one) {
            (holder.oneTimeTv).apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.sp_13)
                )
                setTextColor(0xff068173.toInt())
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                alpha = 1f
            }
        }
        if (two) {
            (holder.twoTimeTv).apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.sp_13)
                )
                setTextColor(0xff068173.toInt())
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                alpha = 1f
            }
        }
        holder.oneTimeTv.visibility = View.VISIBLE
        holder.twoTimeTv.visibility = View.VISIBLE
        holder.hintTv.visibility = View.VISIBLE
    }

}
