/*
 * Turns a list of dated values into a ChartState holding the time span, value bounds, one tick per
 * day, week or month, month markers and plotted entries, then hands it to onReady on the main
 * dispatcher. build first copies or groups the points according to mode and scans them for time
 * and value bounds. It pads the span by whole months and walks a GMT calendar across it to fill
 * the parallel tick and label lists. Finally it places each point at an index counted in steps
 * from startMillis, or from endMillis when reversed. Values are converted to pounds unless unit is
 * KG.
 */
package app.fasting.ui

import android.content.Context
import app.chart.data.ChartEntry
import app.chart.marker.LabelEntry
import app.fasting.ui.ChartState.ChartHelper
import app.text.Strings as StringCipher
import app.ruler.BaseUnitStyle
import app.ui2.DateFormats
import app.ui2.DateHelpers
import app.model.WeightUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.absoluteValue
import kotlin.math.roundToLong

internal class ChartDataBuilder(
    private val mode: ExecutionMode,
    private val points: ArrayList<DataPoint>,
    private val unit: WeightUnit,
    private val converter: BaseUnitStyle,
    private val context: Context,
    private val primaryColor: Int,
    private val secondaryColor: Int,
    private val reversed: Boolean,
    private val onReady: (ChartState) -> Unit,
) {
    suspend fun build() {
        val state = ChartState()
        val groupedPoints = state.points
        // DAY keeps every point as it is; WEEK and MONTH pass the points to
        // ChartHelper.groupPoints, which replaces each run of same-period points with their mean.
        when (mode) {
                ExecutionMode.DAY -> {
                    groupedPoints.clear()
                    groupedPoints.addAll(points)
                }
                ExecutionMode.WEEK -> {
                    groupedPoints.clear()
                    groupedPoints.addAll(ChartHelper.groupPoints(points) { tsA, tsB -> DateHelpers.weeksBetween(tsA, tsB) == 0 })
                }
                ExecutionMode.MONTH -> {
                    groupedPoints.clear()
                    groupedPoints.addAll(ChartHelper.groupPoints(points) { tsA, tsB -> DateHelpers.monthsBetween(tsA, tsB) == 0 })
                }
            }

        // Seeds startMillis and endMillis with the default window around today, so an empty series
        // still gets a range; the scan below only widens it when a point lies outside.
        ChartHelper.initRange(state)

        // Defaults
        if (groupedPoints.isEmpty()) {
            ChartHelper.initRange(state)
        }

        // Zero doubles as "not yet set": any bound within 0.00001 of zero is replaced by the next
        // point's value.
        var minValue = 0f
        var maxValue = 0f

        for (point in groupedPoints) {
            if (point.time > state.maxTime) {
                state.maxTime = point.time
            }
            // A zero startMillis or endMillis counts as unset, so the first point is always taken.
            if (state.startMillis == 0L || point.time < state.startMillis) {
                state.startMillis = point.time
            }
            if (state.endMillis == 0L || point.time > state.endMillis) {
                state.endMillis = point.time
            }
            if (minValue.absoluteValue < 0.00001 || point.value < minValue) {
                minValue = point.value
            }
            if (maxValue.absoluteValue < 0.00001 || point.value > maxValue) {
                maxValue = point.value
            }
        }

        // Point values are in kilograms; the bounds go through the same converter.toPounds as the
        // entries, so the axis and the data share one unit.
        if (unit == WeightUnit.KG) {
            state.minValue = minValue
            state.maxValue = maxValue
        } else {
            state.minValue = converter.toPounds(minValue)
            state.maxValue = converter.toPounds(maxValue)
        }

        // Snaps the earliest time to the first of its month, then steps back 3, 12 or 24 months
        // for DAY, WEEK or MONTH. For example, a WEEK series starting mid-month M begins on day 1
        // of month M minus 12.
        state.calendar.apply {
            timeInMillis = state.startMillis
            set(Calendar.DAY_OF_MONTH, 1)
            add(
                Calendar.MONTH, when (mode) {
                    ExecutionMode.DAY -> -3
                    ExecutionMode.WEEK -> -12
                    ExecutionMode.MONTH -> -24
                }
            )
        }
        state.startMillis = state.calendar.timeInMillis

        // The same padding forwards: the latest time moves to the first of its month plus 3, 12 or
        // 24 months.
        state.calendar.apply {
            timeInMillis = state.endMillis
            set(Calendar.DAY_OF_MONTH, 1)
            add(
                Calendar.MONTH, when (mode) {
                    ExecutionMode.DAY -> 3
                    ExecutionMode.WEEK -> 12
                    ExecutionMode.MONTH -> 24
                }
            )
        }
        state.endMillis = state.calendar.timeInMillis
        // A non-negative fixed bound from the converter replaces the padded one outright; a
        // negative value leaves the padding in place.
        if (converter.fixedStartMillis() >= 0) {
            state.startMillis = converter.fixedStartMillis()
        }
        if (converter.fixedEndMillis() >= 0) {
            state.endMillis = converter.fixedEndMillis()
        }

        // These two GMT calendars walk the ticks, so state.calendar stays untouched. Forward mode
        // advances dateDiffStart until it reaches dateDiffEnd, and reversed mode moves dateDiffEnd
        // back until it is no longer after dateDiffStart.
        val dateDiffStart = Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("GMT+00:00")
            timeInMillis = state.startMillis
        }
        val dateDiffEnd = Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("GMT+00:00")
            timeInMillis = state.endMillis
        }
        
        // lastMonth holds the month of the last WEEK marker, and idx is the tick index shared by
        // markers, tick entries and labels.
        var lastMonth = -1
        var idx = 0

        val cal = Calendar.getInstance()

        state.labels.clear()
        state.tickTimes.clear()
        state.tickEntries.clear()
        state.labelMarkers.clear()
        while (dateDiffStart.before(dateDiffEnd)) {
            val curCal = if (reversed) dateDiffEnd else dateDiffStart
            when (mode) {
                ExecutionMode.DAY, ExecutionMode.WEEK -> {

                    // For a RangeUnitStyle converter the marker test looks one day past the tick,
                    // using the scratch calendar so curCal itself does not move.
                    val calInsert = if (converter is RangeUnitStyle) {
                        cal.timeInMillis = curCal.timeInMillis
                        cal.add(Calendar.DAY_OF_MONTH, 1)
                        cal
                    } else {
                        curCal
                    }

                    // DAY marks ticks that fall on day 1 of a month. WEEK marks the first tick
                    // whose month differs from the last marked one, and because lastMonth starts
                    // at -1 the first WEEK tick is always marked.
                    if (
                        (mode == ExecutionMode.DAY && calInsert.get(Calendar.DAY_OF_MONTH) == 1) ||
                        (mode == ExecutionMode.WEEK && calInsert.get(Calendar.MONTH) != lastMonth)
                    ) {

                        lastMonth = calInsert.get(Calendar.MONTH)

                        state.labelMarkers.add(LabelEntry(idx).apply {
                            val labelTime = calInsert.timeInMillis
                            val now = Calendar.getInstance().apply {
                                timeZone = TimeZone.getTimeZone("GMT+00:00")
                            }
                            val labelCal = Calendar.getInstance().apply {
                                timeZone = TimeZone.getTimeZone("GMT+00:00")
                                timeInMillis = labelTime
                            }
                            // The year is only shown for labels outside the current year
                            label = if (now.get(Calendar.YEAR) == labelCal.get(Calendar.YEAR)) {
                                DateFormats.formatMonth(labelTime, context.resources.configuration.locales.get(0), true)
                            } else {
                                DateFormats.formatYearMonth(labelTime, context.resources.configuration.locales.get(0), true)
                            }
                            textColor = secondaryColor
                            color = primaryColor
                        })
                    }
                }
                ExecutionMode.MONTH -> {
                    // Only January ticks (MONTH == 0) get a marker in MONTH mode.
                    if (curCal.get(Calendar.MONTH) == 0) {
                        state.labelMarkers.add(LabelEntry(idx).apply {
                            label = SimpleDateFormat(StringCipher.decode("", ""), context.resources.configuration.locales.get(0)).apply {
                                timeZone = TimeZone.getTimeZone(StringCipher.decode("", ""))
                            }.format(curCal.time)
                            textColor = secondaryColor
                            color = primaryColor
                        })
                    }
                }
            }
            // Every step adds exactly one tick time, one zero-height tick entry and one label,
            // which keeps the three lists the same length.
            state.tickTimes.add(curCal.timeInMillis)
            state.tickEntries.add(
                ChartEntry(
                    entry = idx.toLong(),
                    y = 0f,
                )
            )

            when (mode) {
                ExecutionMode.DAY -> {
                    state.labels.add(curCal.get(Calendar.DAY_OF_MONTH).toString())
                    curCal.add(Calendar.DAY_OF_YEAR, if (reversed) -1 else 1)
                }
                ExecutionMode.WEEK -> {
                    val time = curCal.time.time
                    // Moves back DAY_OF_WEEK - 1 days to the Calendar.SUNDAY day of the tick's
                    // week. For example, DAY_OF_WEEK 4 goes back 3 days. The label is that day's
                    // day-of-month, while curCal itself advances by a whole week.
                    val weekCal = Calendar.getInstance().apply {
                        timeZone = TimeZone.getTimeZone("GMT+00:00")
                        timeInMillis = time
                        this.time = curCal.time
                        add(Calendar.DAY_OF_YEAR, -get(Calendar.DAY_OF_WEEK) + 1)
                    }
                    state.labels.add(weekCal.get(Calendar.DAY_OF_MONTH).toString())
                    curCal.add(Calendar.WEEK_OF_YEAR, if (reversed) -1 else 1)
                }
                ExecutionMode.MONTH -> {
                    // Calendar months are zero-based, so January (0) is labelled "1".
                    state.labels.add((curCal.get(Calendar.MONTH) + 1).toString())
                    curCal.add(Calendar.MONTH, if (reversed) -1 else 1)
                }
            }
            idx++
        }

        // In reversed mode the points are visited newest first, and their indexes are measured
        // back from endMillis.
        val pointsData = if (reversed) groupedPoints.reversed() else groupedPoints

        state.entries.clear()
        for (point in pointsData) {
            val num: Long = if (reversed) {
                when (mode) {
                    // The day index is the elapsed time in days, rounded. For example, 30 hours
                    // gives 1.25, which rounds to 1.
                    ExecutionMode.DAY -> ((state.endMillis - point.time) * 1.0 / 86400000L).roundToLong()
                    ExecutionMode.WEEK -> DateHelpers.weeksBetween(state.endMillis, point.time).toLong()
                    ExecutionMode.MONTH -> DateHelpers.monthsBetween(state.endMillis, point.time).toLong()
                }
            } else {
                when (mode) {
                    ExecutionMode.DAY -> ((point.time - state.startMillis) * 1.0 / 86400000L).roundToLong()
                    // WEEK and MONTH indexes come from DateHelpers.weeksBetween and monthsBetween,
                    // taken between the point and startMillis (or endMillis when reversed).
                    ExecutionMode.WEEK -> DateHelpers.weeksBetween(point.time, state.startMillis).toLong()
                    ExecutionMode.MONTH -> DateHelpers.monthsBetween(point.time, state.startMillis).toLong()
                }
            }
            if (unit == WeightUnit.KG) {
                state.entries.add(ChartEntry(entry = num, y = point.value))
            } else {
                state.entries.add(ChartEntry(entry = num, y = converter.toPounds(point.value)))
            }
        }
        // The callback runs only after every list is filled, and it runs on Dispatchers.Main.
        withContext(Dispatchers.Main) {
            onReady.invoke(state)
        }
    }
}
