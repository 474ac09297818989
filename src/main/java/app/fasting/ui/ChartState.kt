/*
 * Holds the result of one chart build: grouped points, a GMT calendar reused for month arithmetic,
 * the time span, value bounds, and the parallel tick, label and entry lists that ChartDataBuilder
 * fills. ChartHelper supplies the default time window and the grouping that averages points per
 * period.
 */
package app.fasting.ui

import app.chart.data.ChartEntry
import app.chart.marker.LabelEntry
import app.ui2.DateHelpers
import java.util.Calendar
import java.util.TimeZone

class ChartState {
    val points: ArrayList<DataPoint> = ArrayList()
    /**
     * Shared scratch calendar; each user sets timeInMillis before doing any arithmetic with it.
     */
    val calendar: Calendar = Calendar.getInstance().apply {
        timeZone = TimeZone.getTimeZone("GMT+00:00")
    }

    var startMillis: Long = 0L
    var endMillis: Long = 0L
    var maxTime: Long = 0L
    var minValue: Float = 0.0F
    var maxValue: Float = 0.0F

    val labels: ArrayList<String> = arrayListOf()
    val labelMarkers = arrayListOf<LabelEntry>()
    val tickTimes: ArrayList<Long> = arrayListOf()
    val tickEntries: ArrayList<ChartEntry> = arrayListOf()
    val entries: ArrayList<ChartEntry> = arrayListOf()

    object ChartHelper {
        // Default window: today's start of day is snapped to day 1, moved back 3 months, then
        // forward 6. For example, a day in month M yields day 1 of M-3 to day 1 of M+3.
        fun initRange(state: ChartState) {
            state.calendar.apply {
                timeInMillis = DateHelpers.startOfDayNow(null)
                set(Calendar.DAY_OF_MONTH, 1)
                add(Calendar.MONTH, -3)
            }
            state.startMillis = state.calendar.timeInMillis
            state.calendar.add(Calendar.MONTH, 6)
            state.endMillis = state.calendar.timeInMillis
        }

        // Sorts by time and builds one group at a time. A point joins the current group when
        // groupDate(first member's time, its time) holds. Otherwise the group is flushed as its
        // mean value, stamped with its first member's time. Empty input returns an empty list.
        fun groupPoints(pointsIn: ArrayList<DataPoint>, groupDate: (Long, Long) -> Boolean): ArrayList<DataPoint> {
            val pointsGroup = ArrayList<DataPoint>()
            val pointsSorted = pointsIn.sortedBy { it.time }
            var groupedPoints = ArrayList<DataPoint>()
            for (point in pointsSorted) {
                // With no open group the reference time is 0, and either branch leaves the point
                // as a member of the current group.
                val referencePoint = if (pointsGroup.size > 0) pointsGroup[0] else DataPoint(0, 0f)
                if (groupDate(referencePoint.time, point.time)) {
                    pointsGroup.add(point)
                } else {
                    if (pointsGroup.size > 0) {
                        // The fold only sums values. For example, 70 and 72 give 142, which
                        // divided by 2 is 71.
                        val averaged = pointsGroup.fold(DataPoint(0, 0f)) { sum, p -> DataPoint(0, sum.value + p.value) }
                        averaged.value /= pointsGroup.size
                        averaged.time = pointsGroup[0].time
                        groupedPoints.add(averaged)
                    }
                    pointsGroup.clear()
                    pointsGroup.add(point)
                }
            }
            // Flushes the final open group, which the loop never closes itself.
            if (pointsGroup.size > 0) {
                val averaged = pointsGroup.fold(DataPoint(0, 0f)) { sum, p -> DataPoint(0, sum.value + p.value) }
                averaged.value /= pointsGroup.size
                averaged.time = pointsGroup[0].time
                groupedPoints.add(averaged)
            }
            return groupedPoints
        }
    }
}
