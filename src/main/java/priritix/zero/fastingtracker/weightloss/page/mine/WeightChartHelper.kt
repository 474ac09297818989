package priritix.zero.fastingtracker.weightloss.page.mine

import android.app.Activity
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import priritix.zero.fastingtracker.weightloss.data.settings.AppSettings
import priritix.zero.fastingtracker.weightloss.data.unit.UnitSystem

/**
 * Gap of the first commit, written from its reader (page.daily.DailyWeightActivity): draws the weigh-ins on the
 * page's line chart, one point a day, week or month (the last weigh-in of each), in the user's unit; the goal is
 * the second data set. [id] is the timestamp of the last weigh-in drawn (the one the page's edit button changes),
 * -1 when none.
 */
class WeightChartHelper(private val activity: Activity, private val chart: LineChart) {
    private var lastTimestamp = -1L

    fun id(): Long = lastTimestamp

    fun update(unitSystem: UnitSystem, goalKg: Float, dateRange: DateRange, records: List<AppSettings.WeightRecord>) {
        val span = when (dateRange) {
            DateRange.DATE_DAY -> DAY
            DateRange.DATE_WEEK -> 7 * DAY
            DateRange.DATE_MONTH -> 30 * DAY
        }
        val factor = if (unitSystem == UnitSystem.KG) 1f else 2.2046f
        val points = records.groupBy { it.timestamp / span }.toSortedMap()
            .map { (slot, list) -> Entry(slot.toFloat(), list.last().weight * factor) }
        lastTimestamp = records.lastOrNull()?.timestamp ?: -1L
        val goal = if (goalKg > 0f) points.map { Entry(it.x, goalKg * factor) } else emptyList()
        chart.data = LineData(LineDataSet(points), LineDataSet(goal))
        chart.invalidate()
    }

    private companion object {
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
