package app.mine

import android.view.View
import app.fasting.ui.ExecutionMode
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment

/** Switches the weight card's chart to a span and reloads it. */
private fun selectMode(holder: HistoryViewHolder, fragment: MineFragment, mode: ExecutionMode, tabIndex: Int) {
    if (fragment.historyState.mMode == mode) return
    fragment.historyState.mMode = mode
    fragment.historyState.mTabIndex = tabIndex
    fragment.historyState.mMidPointTimestamp = null
    holder.showThemeState(fragment.themeType)
}

/** The weight card's "day" tab. */
class DayTabClickListener(
    private val holder: HistoryViewHolder,
    private val view: View,
    private val fragment: MineFragment,
) : View.OnClickListener {
    override fun onClick(v: View) = selectMode(holder, fragment, ExecutionMode.DAY, 0)
}

/** The weight card's "week" tab. */
class WeekTabClickListener(
    private val holder: HistoryViewHolder,
    private val view: View,
    private val fragment: MineFragment,
) : View.OnClickListener {
    override fun onClick(v: View) = selectMode(holder, fragment, ExecutionMode.WEEK, 1)
}

/** The weight card's "month" tab. */
class MonthTabClickListener(
    private val view: View,
    private val fragment: MineFragment,
    private val holder: HistoryViewHolder,
    private val flags: Int,
) : View.OnClickListener {
    override fun onClick(v: View) = selectMode(holder, fragment, ExecutionMode.MONTH, 2)
}

/** A tap on the weight chart's marker opens the weight entry of that day. */
class ChartSelectListener(
    private val view: View,
    private val holder: HistoryViewHolder,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        holder.showDatePicker(false)
    }
}
