/*
 * Binds the weight-history card on the "mine" page: the weight summary views, the day, week and
 * month tabs, and a weight line chart driven by a WeightChartController. The display mode comes
 * from fragment.historyState, which updateHistory reads to choose tab styling and chart mode. The
 * edit dialog in showDatePicker writes the same state before it saves. showThemeState records the
 * theme and starts a weight-data fetch. showDatePicker opens a WeightEntryFragment for the day
 * under the chart marker. Its callbacks turn the dialog's yyyyMMdd value back into a UTC midnight
 * timestamp, then add, update or delete that day's weight.
 */
package app.mine

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import app.action.HolderClickAction
import app.action.ViewClickAction
import app.callback.WeightDeletedCallback
import app.fasting.ui.DataPoint
import app.fasting.ui.ExecutionMode
import app.fasting.ui.WeightChartController
import app.click.HistoryClickListener
import app.data.DeleteWeightTask
import app.data.FeatureFlags
import app.repository.WeightRepository
import app.dialog.WeightEntryFragment
import app.listener.WeightInfoCallback
import app.model.WeightModel
import app.ui.lookup.ViewValueSupplier
import app.model.ThemeType
import app.model.WeightUnit
import app.utils.ViewClickUtils
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment
import priritix.zero.fastingtracker.weightloss.views.ProgressHorizontalView
import com.google.android.gms.internal.ads.h_2
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

class HistoryViewHolder(view: View, fragment: MineFragment) : MineFragment.MineViewHolder(view, fragment) {
    /** The day picked for a fast (yyyyMMdd), which `startFastForDate` needs before it acts; nothing picks one yet. */
    var selectedDate: Long? = null
    val weightTitleView: View by lazy { view.findViewById(R.id.weight_title_view) }
    val currentWeightView: View by lazy { view.findViewById(R.id.current_weight_view) }
    val weightUnitView: View by lazy { view.findViewById(R.id.weight_unit_view) }
    val startWeightView: View by lazy { view.findViewById(R.id.start_weight_view) }
    val goalWeightView: View by lazy { view.findViewById(R.id.goal_weight_view) }
    val weightChangeView: View by lazy { view.findViewById(R.id.weight_change_view) }
    private val mProgressView: ProgressHorizontalView by lazy { view.findViewById(R.id.progress_bar_view) }
    val progressStartView: View by lazy { view.findViewById(R.id.progress_start_view) }
    val progressGoalView: View by lazy { view.findViewById(R.id.progress_goal_view) }
    val progressPercentView: View by lazy { view.findViewById(R.id.progress_percent_view) }
    private val mDayTextView: TextView by lazy { view.findViewById(R.id.day_text_view) }
    private val mMonthTextView: TextView by lazy { view.findViewById(R.id.month_text_view) }
    private val mWeekTextView: TextView by lazy { view.findViewById(R.id.week_text_view) }
    val dayModeView: View by lazy { view.findViewById(R.id.day_mode_view) }
    val monthModeView: View by lazy { view.findViewById(R.id.month_mode_view) }
    val weightTrendView: View by lazy { view.findViewById(R.id.weight_trend_view) }
    val weightHintView: View by lazy { view.findViewById(R.id.weight_hint_view) }
    val lineChart: priritix.zero.fastingtracker.weightloss.views.weight_chart.WeightLineChart by lazy { view.findViewById(R.id.weight_chart) }
    /**
     * WeightChartProvider is passed as the lazy initializer, so the controller is only built on
     * first access, and the init block forces that access.
     */
    private val mChartPresenter: WeightChartController by lazy(WeightChartProvider(this, view, fragment))

    /**
     * Defaults to LIGHT until showThemeState is called, and is handed to the chart on every
     * updateHistory.
     */
    private var mThemeType = ThemeType.LIGHT

    init {
        // A local lazy delegate, forced on the next line, so the lookup runs during construction
        // like a plain findViewById.
        val addWeightView: View by lazy { view.findViewById(R.id.add_weight_view) }
        addWeightView.setOnClickListener(HistoryClickListener(1, view, this))
        getDayTextView().setOnClickListener(DayTabClickListener(this, view, fragment))
        getWeekTextView().setOnClickListener(WeekTabClickListener(this, view, fragment))
        getMonthTextView().setOnClickListener(MonthTabClickListener(view, fragment, this, 0))
        val moreView = view.findViewById<View>(R.id.history_more_view)
        ViewClickUtils.setOnSingleClickListener(moreView, HolderClickAction(1, this, view))
        val editView = view.findViewById<View>(R.id.history_edit_view)
        ViewClickUtils.setOnSingleClickListener(editView, ViewClickAction(1, view, this))
        // The chart's value-change callback is set during construction, so selection events are
        // routed to this holder from the start.
        getChartPresenter().onValueChanged = ChartSelectListener(view, this)
    }

    fun getDayTextView() = mDayTextView

    fun getMonthTextView() = mMonthTextView

    fun getWeekTextView() = mWeekTextView

    internal fun getChartPresenter() = mChartPresenter

    fun getProgressView(): ProgressHorizontalView = mProgressView

    /**
     * Kept by the fragment rather than the holder. showDatePicker sets mMidPointTimestamp and
     * mTabIndex before saving, and updateHistory reads mMode.
     */
    data class HistoryState(
        var mMidPointTimestamp: Long? = null,
        var mTabIndex: Int = INITIAL_INDEX,
        var mMode: ExecutionMode = ExecutionMode.DAY
    )

    companion object {
        /**
         * Default tab index for a fresh HistoryState.
         */
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun styleSelectTab(tabView: TextView, select: Boolean) {
            if (select) {
                tabView.alpha = 1f
                tabView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tabView.setBackgroundResource(R.drawable.gradient_powder_bg)
                tabView.elevation = tabView.context.resources.getDimension(R.dimen.dp_4)
            } else {
                tabView.alpha = 0.55f
                tabView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tabView.background = null
                tabView.elevation = 0f
            }
        }
    }

    fun updateHistory(historyList: ArrayList<WeightModel>, midPointTimestamp: Long?) {
        // DAY shows only the day-mode view, WEEK hides both mode views, and every other mode is
        // styled as the month tab.
        when (fragment.historyState.mMode) {
            ExecutionMode.DAY -> {
                styleSelectTab(getDayTextView(), true)
                styleSelectTab(getWeekTextView(), false)
                styleSelectTab(getMonthTextView(), false)
                monthModeView.visibility = View.GONE
                dayModeView.visibility = View.VISIBLE
            }

            ExecutionMode.WEEK -> {
                styleSelectTab(getDayTextView(), false)
                styleSelectTab(getWeekTextView(), true)
                styleSelectTab(getMonthTextView(), false)
                monthModeView.visibility = View.GONE
                dayModeView.visibility = View.GONE
            }

            else -> {
                styleSelectTab(getDayTextView(), false)
                styleSelectTab(getWeekTextView(), false)
                styleSelectTab(getMonthTextView(), true)
                monthModeView.visibility = View.VISIBLE
                dayModeView.visibility = View.GONE
            }
        }


        // The chart is only updated while an activity is available. A missing goal weight is
        // passed as 0f, and each WeightModel becomes a DataPoint of its timestamp and kilogram
        // weight.
        getActivityOrNull()?.let { context ->
            getChartPresenter().updateChart(mThemeType, FeatureFlags.getInstance(context).getWeightUnit(context), (WeightRepository.getInstance(context).goalWeight?.toFloat() ?: 0f), fragment.historyState.mMode, ArrayList(historyList.map {
                DataPoint(it.timestamp, it.weightKG)
            }), midPointTimestamp)
        }
    }

    /**
     * The theme is stored before the activity check, so it is kept even when the holder is
     * detached and no fetch starts.
     */
    override fun showThemeState(themeType: ThemeType) {
        mThemeType = themeType
        val context = getActivityOrNull() ?: return
        val listener = WeightInfoCallback(2, this, context)
        WeightRepository.getInstance(context).fetchWeightData(listener)
    }

    fun showDatePicker(deleteWeight: Boolean) {
        val context = getActivityOrNull() ?: return
        // Uses the chart's marker position as the dialog's starting day, and the deleteWeight flag
        // is passed through to the presenter.
        val markerTimestamp = getChartPresenter().getMarkerTimestamp(deleteWeight)

        val calendar = Calendar.getInstance()
        // UTC is used so that the day read from the marker matches the UTC midnight timestamps
        // rebuilt in the dialog callbacks below.
        calendar.timeZone = TimeZone.getTimeZone("GMT+00:00")
        calendar.timeInMillis = markerTimestamp

        val yy = calendar.get(Calendar.YEAR).toLong()
        // Calendar.MONTH is zero-based, so one is added to get the calendar month.
        val mm = (calendar.get(Calendar.MONTH) + 1).toLong()
        val dd = calendar.get(Calendar.DAY_OF_MONTH)
        val d = h_2.b(mm, 100, yy * 10000, dd)

        val handler = object : WeightEntryFragment.OnWeightChangeListener {
            override fun onValueChanged(userUnit: WeightUnit, date: Long, newWeight: Float) {
                // date is encoded as yyyyMMdd
                val day = (date % 100).toInt()
                // Dividing by 100 drops the day, and modulo 100 keeps the two month digits. One is
                // then subtracted to return to Calendar's zero-based months.
                val month = (date / 100 % 100).toInt() - 1
                val year = (date / 10000 % 10000).toInt()

                val calendar = Calendar.getInstance()
                // clear() zeroes the hour, minute, second and millisecond fields, so the timestamp
                // built from year, month and day is midnight UTC of that day.
                calendar.clear()
                calendar.timeZone = TimeZone.getTimeZone("GMT+00:00")
                calendar[year, month] = day
                val timestamp = calendar.timeInMillis

                // Centres the chart on the edited day and switches the stored tab index to 1
                // before the save runs.
                fragment.historyState.mMidPointTimestamp = timestamp
                fragment.historyState.mTabIndex = 1
                WeightRepository.getInstance(context).addOrUpdateUserWeight(context, timestamp, newWeight, userUnit, ViewValueSupplier(this@HistoryViewHolder, 11))
            }

            // This callback deletes the stored weight for the decoded day in the given unit. It
            // does not save a new unit.
            override fun onUnitChanged(date: Long, userUnit: WeightUnit) {
                // date is encoded as yyyyMMdd
                val day = (date % 100).toInt()
                val month = (date / 100 % 100).toInt() - 1
                val year = (date / 10000 % 10000).toInt()

                val calendar = Calendar.getInstance()
                calendar.clear()
                calendar.timeZone = TimeZone.getTimeZone("GMT+00:00")
                calendar[year, month] = day
                val timestamp = calendar.timeInMillis

                val repository = WeightRepository.getInstance(context)
                val result = WeightDeletedCallback(this@HistoryViewHolder, 2)
                // The weight data is flagged as changed before the delete is requested.
                FeatureFlags.getInstance(context).markWeightDataChanged()
                repository.deleteUserWeight(context, timestamp, userUnit, DeleteWeightTask(repository, result, null))
            }
        }

        val dialogFragment = WeightEntryFragment()
        dialogFragment.selectedDate = d
        dialogFragment.listener = handler
        // Shown through the fragment's child fragment manager with no tag, so it follows the
        // fragment's lifecycle.
        dialogFragment.show(fragment.childFragmentManager, null)
    }
}
