/*
 * Holds the weight line chart's shared state and starts each redraw. updateChart records the unit,
 * goal, period mode and selected date, captures the marker's current timestamp and resolves theme
 * colors. It then builds chart data on a background dispatcher with ChartDataBuilder, handing it a
 * WeightChartUpdater that applies the result. The updater reads and writes this controller's
 * fields (dateTimes, chartEntries, the selectionState flags and the position lines) and calls
 * findEntryIndex to choose which entry to scroll to. getMarkerTimestamp has to run before
 * dateTimes is replaced, because it reads the old marker position against the old timestamps.
 */
package app.fasting.ui

import android.content.Context
import android.graphics.Paint
import app.chart.marker.PositionLineTracker
import app.chart.marker.WeightChartMarkerView
import app.chart.marker.WeightXAxisRenderer
import app.fasting.dispatch.UiActionFunction
import app.model.ThemeType
import app.model.WeightUnit
import app.repository.UserProfileStore
import app.ruler.BaseUnitStyle
import app.ui.callbacks.WeightLabelUpdater
import app.ui2.DateFormatUtils
import app.ui2.DateHelpers
import app.ui2.ThemeResources
import priritix.zero.fastingtracker.weightloss.views.weight_chart.WeightLineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.listener.BarLineChartTouchListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

internal class WeightChartController(
    val context: Context,
    val styleAdapter: BaseUnitStyle,
    val chart: WeightLineChart
) {
    var labelUpdater: WeightLabelUpdater? = null
    var userUnit: WeightUnit = WeightUnit.KG
    var dateType: ExecutionMode = ExecutionMode.DAY
    var goalWeight = 0f
    /**
     * A null value makes findEntryIndex pick the end of the data.
     */
    var selectedDate: Long? = null
    var onValueChanged: ((Float) -> Unit)? = null
    /**
     * The transformer follows the Y axis used for the layout direction: the right axis for
     * right-to-left, the left axis otherwise.
     */
    val xAxisRenderer = WeightXAxisRenderer(
        chart.viewPortHandler,
        chart.xAxis,
        chart.getTransformer(
            if (DateFormatUtils.isRtl(context)) YAxis.AxisDependency.RIGHT else YAxis.AxisDependency.LEFT
        )
    ).apply {
        // Starts empty; WeightChartUpdater refills it from each ChartState's label markers.
        positionLines = ArrayList()
        paint = Paint().apply {
            style = Paint.Style.STROKE
        }
    }
    /**
     * Holds the timestamp for each X index of the current data and is replaced on every update;
     * getMarkerTimestamp indexes it by the marker's entry X.
     */
    val dateTimes = ArrayList<Long>()
    /**
     * Its pending and changed flags are set and cleared by findEntryIndex and WeightChartUpdater
     * when they choose where to scroll.
     */
    var selectionState: BodyDataChangeState? = null
    val positionLines = PositionLineTracker(UiActionFunction(this, 5))
    val mainColor: Int
    val gridColor: Int
    /**
     * Copy of the plotted entries, filled only in DAY mode.
     */
    val chartEntries = ArrayList<Entry>()

    /**
     * Both colors are read once from the stored theme at construction, so a later theme change
     * does not alter these two fields.
     */
    init {
        val themeType = UserProfileStore.getInstance(context).themeType
        mainColor = context.resources.getColor(ThemeResources.getHighlightResId(themeType))
        gridColor = when (themeType) {
            ThemeType.LIGHT -> context.resources.getColor(0x7f0501e3)
            ThemeType.DARK -> context.resources.getColor(0x7f0500f0)
        }
    }

    fun updateChart(
        themeType: ThemeType,
        unit: WeightUnit,
        goal: Float,
        dateType: ExecutionMode,
        entries: ArrayList<DataPoint>,
        date: Long?
    ) {
        // Read before dateType changes and before the updater replaces dateTimes, so the timestamp
        // reflects the marker on the data currently shown; the updater falls back to the state's
        // latest time when this is -1.
        val markerTime = getMarkerTimestamp(false)
        this.dateType = dateType
        userUnit = unit
        goalWeight = goal
        // -1 keeps the previously selected date
        val time = if (date == -1L) this.selectedDate else date

        // Stores the resolved date, so -1 never replaces it.
        selectedDate = time

        // Halts any fling in progress so its momentum does not keep moving the viewport while the
        // data is rebuilt.
        if (chart.onTouchListener is BarLineChartTouchListener) {
            val touchListener = chart.onTouchListener as BarLineChartTouchListener
            touchListener.stopDeceleration()
        }

        val updater = WeightChartUpdater(this, themeType, markerTime, time)
        // The stored theme picks the colors below, while the themeType argument goes only to the
        // updater.
        val settingsTheme = UserProfileStore.getInstance(context).themeType
        val isRtl = DateFormatUtils.isRtl(context)
        val color = context.resources.getColor(
            when (settingsTheme) {
                ThemeType.LIGHT -> 0x7f0501e4
                ThemeType.DARK -> 0x7f0500f1
            }
        )
        val color1 = context.resources.getColor(
            when (settingsTheme) {
                ThemeType.LIGHT -> 0x7f0501e5
                ThemeType.DARK -> 0x7f0500f2
            }
        )
        // The colors and the right-to-left flag are resolved on the calling thread and passed in
        // before the build starts on the background dispatcher.
        CoroutineScope(Dispatchers.Default).launch {
            ChartDataBuilder(
                dateType,
                entries,
                unit,
                styleAdapter,
                context,
                color,
                color1,
                isRtl,
                updater
            ).build()
        }
    }

    /**
     * Returns the timestamp under the marker, or -1. A timestamp comes back only in DAY mode with
     * a drawn marker and an active highlight; unless forceCheck is true, a pending selection also
     * yields -1. The marker's entry X is used as an index into dateTimes, so an X outside that
     * list gives -1.
     */
    fun getMarkerTimestamp(forceCheck: Boolean): Long {
        val selection = selectionState
        if (forceCheck || selection == null || !selection.pending) {
            if (dateType == ExecutionMode.DAY &&
                chart.marker != null &&
                chart.isDrawMarkersEnabled &&
                chart.valuesToHighlight()
            ) {
                val markerEntryX = (chart.marker as WeightChartMarkerView).getLastEntryX().toInt()
                return if (markerEntryX in 0 until dateTimes.size) dateTimes[markerEntryX] else -1L
            }
            return -1L
        }
        return -1L
    }

    /**
     * Picks the index of the entry to scroll to. With no date it returns the last entry, or 0 in
     * right-to-left layouts. Otherwise it counts days, weeks or months from the start, or back
     * from the end when right-to-left, and returns the last entry in list order whose X does not
     * exceed that count, or 0 if none does. A negative count returns the last index.
     */
    fun findEntryIndex(isRtl: Boolean, entries: ChartState, date: Long?): Int {
        val selection = selectionState
        if (date == null) {
            // With no date, a set changed flag is consumed; otherwise the selection is marked
            // pending.
            if (selection == null || selection.changed) {
                if (selection != null) {
                    selection.changed = false
                }
            } else {
                selection.pending = true
            }
            return if (isRtl) 0 else entries.entries.size - 1
        }
        val trackSelection = selection
        val daysDiff = if (isRtl) {
            when (dateType) {
                // The millisecond gap is divided by the length of a day and rounded, so 1.6 days
                // becomes 2.
                ExecutionMode.DAY -> ((entries.endMillis - date).toDouble() * 1.0 / 86400000).roundToLong()
                ExecutionMode.WEEK -> DateHelpers.DateHelper.weeksBetween(entries.endMillis, date).toLong()
                else -> DateHelpers.DateHelper.monthsBetween(entries.endMillis, date).toLong()
            }
        } else {
            when (dateType) {
                ExecutionMode.DAY -> ((date - entries.startMillis).toDouble() * 1.0 / 86400000).roundToLong()
                ExecutionMode.WEEK -> DateHelpers.DateHelper.weeksBetween(date, entries.startMillis).toLong()
                else -> DateHelpers.DateHelper.monthsBetween(date, entries.startMillis).toLong()
            }
        }
        if (daysDiff >= 0) {
            var index = -1
            var isExactMatch = false
            // Example: X values 0, 3, 7 with a count of 5 give index 1 without an exact match; a
            // count of 7 gives index 2 and clears pending.
            for ((i, entry) in entries.entries.withIndex()) {
                if (entry.x.toInt() <= daysDiff.toInt()) {
                    if (entry.x.toInt() == daysDiff.toInt()) {
                        isExactMatch = true
                    }
                    index = i
                }
            }
            if (index < 0 && entries.entries.size > 0) index = 0
            if (index >= 0) {
                if (isExactMatch && selection != null) {
                    selection.pending = false
                }
                return index
            }
        }
        // The same flag handling as the no-date case, reached when the count is negative or there
        // are no entries.
        if (trackSelection == null || trackSelection.changed) {
            if (trackSelection != null) {
                trackSelection.changed = false
            }
        } else {
            trackSelection.pending = true
        }
        return entries.entries.size - 1
    }
}
