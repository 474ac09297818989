/*
 * Applies a built ChartState to the weight chart. It copies tick times and label markers into the
 * controller, builds a filled cubic line for the weights and a second plain line from the tick
 * entries, styles the axes, adds a dashed goal line and sets the Y range so it includes the goal.
 * It then installs the marker view, renderer, gesture listener and position lines, and finally
 * fits, zooms and moves the viewport to a chosen entry or to today. initialTime and selectedDate
 * come from WeightChartController.updateChart, while findEntryIndex and the selectionState flags
 * decide the scroll target.
 */
package app.fasting.ui

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import app.chart.marker.CubicLineRenderer
import app.chart.marker.WeightChartMarkerView
import app.chart.marker.ZoomEntryFilter
import app.fasting.view.MarkerClickHandler
import app.model.ThemeType
import app.model.WeightUnit
import app.ui.article.ContentRefresher
import app.ui2.DateFormatUtils
import app.ui2.DateHelpers
import app.ui2.DrawableUtils
import app.ui2.formatTwoDecimals
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.jobs.MoveViewJob

internal class WeightChartUpdater(
    private val controller: WeightChartController,
    private val themeType: ThemeType,
    private val initialTime: Long,
    private val selectedDate: Long?,
) : (ChartState) -> Unit {
    override fun invoke(state: ChartState) {
        val context = controller.context

        // dateTimes must match this state before any marker timestamp is read from it.
        controller.dateTimes.clear()
        controller.dateTimes.addAll(state.tickTimes)
        // The renderer's list is later copied into the position tracker, so both end up with the
        // same label markers.
        controller.xAxisRenderer.positionLines.clear()
        controller.xAxisRenderer.positionLines.addAll(state.labelMarkers)

        val isRtl = DateFormatUtils.isRtl(context)
        val entries = state.entries
        val leftDependency = YAxis.AxisDependency.LEFT
        val rightDependency = YAxis.AxisDependency.RIGHT

        val lineDataSet = LineDataSet(entries).apply {
            setDrawCircles(true)
            circleRadius = 4f
            setDrawCircleHole(false)
        }.also { dataSet ->
            val style = controller.styleAdapter
            val color = style.color()
            // Circle, line and fill colors all come from the style adapter; each list is cleared
            // first so it holds exactly one color.
            if (dataSet.circleColors == null) dataSet.circleColors = mutableListOf()
            dataSet.circleColors.clear()
            dataSet.circleColors.add(color)

            val color2 = style.color()
            if (dataSet.colors == null) dataSet.colors = mutableListOf()
            dataSet.colors.clear()
            dataSet.colors.add(color2)

            dataSet.lineWidth = 3f
            dataSet.setDrawValues(false)
            dataSet.highLightColor = Color.TRANSPARENT
            dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            dataSet.cubicIntensity = 1f
            dataSet.setDrawFilled(true)
            val color3 = style.color()
            // 0.5 × 255 = 127.5 truncates to 127, so the fill starts half opaque; the clamp keeps
            // the value within 0..255.
            val alpha = (0.5f * 255).toInt()
            val clampedAlpha = if (alpha <= 0) 0 else if (255 > alpha) alpha else 255
            // The top keeps the style color's RGB with the alpha above in the high byte, and the
            // bottom is fully transparent white, so the fill fades downward.
            dataSet.fillDrawable = DrawableUtils.createGradient(
                gradientStartColor = (clampedAlpha shl 24) or (color3 and 0x00FFFFFF),
                gradientEndColor = 0x00FFFFFF,
                topRadius = -1f,
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            )
            // Plotted against the right Y axis in right-to-left layouts, matching the axis shown
            // there.
            dataSet.axisDependency = if (isRtl) rightDependency else leftDependency
        }

        // The tick entries are drawn as a plain line without circles, values or highlighting,
        // colored white in the light theme and a dark tone otherwise.
        val dataSet2 = LineDataSet(state.tickEntries).apply {
            isHighlightEnabled = false
            setDrawCircles(false)
            setDrawValues(false)
            val color = if (themeType == ThemeType.LIGHT) Color.WHITE else 0xFF23384F.toInt()
            if (colors == null) colors = mutableListOf()
            colors.clear()
            colors.add(color)
            axisDependency = if (isRtl) rightDependency else leftDependency
        }

        val lineData = LineData(lineDataSet, dataSet2)
        val chart = controller.chart
        chart.apply {
            data = lineData
            // Labels are looked up by X index in this state, and granularity 1 places each label
            // on a whole index.
            xAxis.valueFormatter = DateAxisFormatter(state)
            xAxis.granularity = 1f
            xAxis.setGranularityEnabled(true)
            xAxis.setDrawGridLines(true)
            xAxis.setGridColor(controller.gridColor)
            val axisColor = controller.mainColor
            xAxis.setTextColor(axisColor)
            xAxis.setTextSize(10f)
            xAxis.setTypeface(Typeface.create(context.getString(0x7f11083e), Typeface.NORMAL))
            xAxis.setAxisLineColor(Color.parseColor("#00163F59"))
            xAxis.position = XAxis.XAxisPosition.BOTTOM

            // The visible Y axis is the one on the start side; the other one is disabled further
            // down.
            val yAxis = if (DateFormatUtils.isRtl(context)) axisRight else axisLeft
            val secondaryAxis = if (DateFormatUtils.isRtl(context)) axisLeft else axisRight

            yAxis.apply {
                setDrawGridLines(false)
                textColor = axisColor
                textSize = 10f
                typeface = Typeface.create(context.getString(0x7f11083e), Typeface.NORMAL)
                axisLineColor = Color.parseColor("#00163F59")
                granularity = 0.5f
                isGranularityEnabled = true
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            }

            // Cleared on every update so repeated updates never stack goal lines.
            yAxis.removeAllLimitLines()
            // A goal within 1e-5 of zero counts as unset and draws no line. In KG the stored goal
            // is used directly; otherwise it is converted with toPounds and shown with a different
            // label string.
            if (kotlin.math.abs(controller.goalWeight) >= 1.0E-5) {
                val limitLine = if (controller.userUnit == WeightUnit.KG) {
                    val goal = controller.goalWeight
                    LimitLine(goal, context.getString(0x7f110ae2, formatTwoDecimals(goal)))
                } else {
                    val pounds = controller.styleAdapter.toPounds(controller.goalWeight)
                    LimitLine(pounds, context.getString(0x7f110ae3, formatTwoDecimals(pounds)))
                }
                val pathEffect = context.resources.getDimension(0x7f060289)
                limitLine.enableDashedLine(pathEffect, pathEffect, 0.0f)
                limitLine.labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP
                limitLine.textColor = controller.styleAdapter.goalLineColor
                limitLine.lineColor = controller.styleAdapter.goalLineColor
                limitLine.lineWidth = 1.5f
                yAxis.addLimitLine(limitLine)
            }

            // The Y range uses the goal converted only for LB, and it is compared against the data
            // range so the goal line stays inside the axis.
            val goalValue = if (controller.userUnit == WeightUnit.LB) {
                controller.styleAdapter.toPounds(controller.goalWeight)
            } else {
                controller.goalWeight
            }
            val maxValue = if (goalValue > state.maxValue) goalValue else state.maxValue
            // A zero goal never lowers the minimum.
            val minValue = if (goalValue < state.minValue && kotlin.math.abs(goalValue.toDouble()) >= 1.0E-5) {
                goalValue
            } else {
                state.minValue
            }
            // Pad the axis by 30% of the data span, using a span of at least 10
            val range = maxValue - minValue
            // Example: data from 75 to 80 with no lower goal gives range 5, padding 3 and an axis
            // from 72 to 83; a range of 20 gives padding 6.
            val padding = (if (range < 10.0f) 10.0f else range) * 0.3f
            var customMax = maxValue + padding
            var customMin = minValue - padding
            // If the padding reaches the style's lowest label value, the minimum is pinned there
            // and the span is kept at 6 or more; for example, a minimum of 0 and a maximum of 4
            // become 0 and 6.
            if (customMin <= controller.styleAdapter.minLabelValue) {
                customMin = controller.styleAdapter.minLabelValue
                if (customMax - customMin < 6.0f) {
                    customMax = 6 + customMin
                }
            }

            yAxis.apply {
                axisMaximum = customMax
                axisMinimum = customMin
                valueFormatter = YAxisValueFormatter()
                val marginEnd = controller.styleAdapter.marginEnd()
                // A negative margin from the style leaves the library's default offset in place.
                if (marginEnd >= 0.0f) {
                    xOffset = marginEnd
                }
            }

            secondaryAxis.isEnabled = false

            val marginStart = controller.styleAdapter.marginStart()
            if (marginStart >= 0.0f) {
                chart.setExtraLeftOffset(0.0f)
                chart.setExtraTopOffset(0.0f)
                chart.setExtraRightOffset(marginStart)
                chart.setExtraBottomOffset(0.0f)
            }

            // Pinch scaling is off for RangeUnitStyle, and vertical scaling is always off.
            chart.setScaleEnabled(controller.styleAdapter !is RangeUnitStyle)
            chart.setScaleYEnabled(false)
            chart.setDoubleTapToZoomEnabled(false)
            chart.setXAxisRenderer(controller.xAxisRenderer)
            chart.getLegend().setEnabled(false)
            chart.getDescription().setEnabled(false)

            // Marker taps are enabled only in DAY mode, which is also the only mode where
            // getMarkerTimestamp reads the marker.
            chart.setMarkerClickEnable(controller.dateType == ExecutionMode.DAY)

            val markerIcon = BitmapFactory.decodeResource(context.resources, controller.styleAdapter.iconRes())
            val unit = controller.userUnit
            val layoutRes = controller.styleAdapter.layoutRes()
            val refresh = ContentRefresher(controller, 2)
            val markerClick = MarkerClickHandler(controller, 2)
            chart.setMarker(
                WeightChartMarkerView(
                    context,
                    markerIcon,
                    unit,
                    layoutRes,
                    MarkerTextFormatter(controller),
                    refresh,
                    markerClick
                )
            )

            val chartAnimator = chart.getAnimator()
            val viewPortHandler = chart.getViewPortHandler()
            chart.setRenderer(CubicLineRenderer(chart, chartAnimator, viewPortHandler))

            // The tracker receives a copy of the renderer's markers, and its selection restarts at
            // the first one.
            val labelMarkers = controller.xAxisRenderer.positionLines
            val positionLines = controller.positionLines
            positionLines.entries.clear()
            positionLines.entries.addAll(labelMarkers)
            positionLines.selectedIndex = 0

            // The gesture listener is given the current mode and the tracker that was just filled.
            chart.setOnChartGestureListener(ZoomEntryFilter(controller.dateType, chart, positionLines))
            chart.invalidate()

            try {
                val isRtlValue = DateFormatUtils.isRtl(context)
                // fitScreen resets the zoom, so the zoom that follows is absolute: the X scale is
                // labels/9, so 27 labels give 3 and leave about nine labels across the width.
                chart.fitScreen()
                val zoomScale = state.labels.size / 9.0f
                chart.zoom(zoomScale, 1.0f, 0.0f, 0.0f)
                // The value-selected listener is removed while the viewport is moved and attached
                // again at the end; if an exception is thrown before then, it stays removed.
                chart.setOnChartValueSelectedListener(null)
                if (entries.size == 0) {
                    if (controller.dateType == ExecutionMode.DAY) controller.chartEntries.clear()
                    // No data: center the view on today
                    val daysBetween = DateHelpers.DateHelper.daysBetween(state.startMillis, System.currentTimeMillis())
                    val axisDependency = if (isRtlValue) rightDependency else leftDependency
                    val targetX = daysBetween.toFloat()
                    val scaledAxisMin = if (axisDependency == leftDependency) {
                        chart.axisLeft.axisRange / chart.viewPortHandler.scaleY
                    } else {
                        chart.axisRight.axisRange / chart.viewPortHandler.scaleY
                    }
                    // Subtracting half the visible X range puts today's index at the center; the Y
                    // target is half the visible Y range.
                    val moveLeft = targetX - (chart.xAxis.axisRange / chart.viewPortHandler.scaleX) / 2.0f
                    val moveTop = 0.0f + scaledAxisMin / 2.0f
                    val transformer = chart.getTransformer(axisDependency)
                    val viewPort = chart.viewPortHandler
                    val moveJob = MoveViewJob.getInstance(viewPort, moveLeft, moveTop, transformer, chart)
                    chart.addViewportJob(moveJob)
                } else {
                    if (entries.size >= 2) {
                        // This branch runs only with two or more entries, so findEntryIndex's
                        // fallback indexes stay inside the list here.
                        val entryIndex = controller.findEntryIndex(isRtlValue, state, selectedDate)
                        val entry = entries[entryIndex]
                        // The view's left edge is placed a few X units before the entry: 6 or 5
                        // before it in left-to-right layouts and 2 or 3 before it in right-to-left
                        // ones, depending on whether there are more than four entries. Example: an
                        // entry at X 20 with ten entries, left-to-right, starts the view at 14.
                        val targetX = if (isRtlValue) {
                            if (entries.size > 4) entry.x - 2 else entry.x - 3
                        } else {
                            if (entries.size > 4) entry.x - 6 else entry.x - 5
                        }
                        val moveJob = MoveViewJob.getInstance(chart.viewPortHandler, targetX.toFloat(), 0.0f, chart.getTransformer(leftDependency), chart)
                        chart.addViewportJob(moveJob)
                        chart.scrollTo(entry.x)
                    } else {
                        // With a single entry, the anchor is the marker timestamp captured before
                        // the update, or the state's maxTime when none was captured (-1).
                        var anchorTime = initialTime
                        if (anchorTime < 0L) anchorTime = state.maxTime
                        val targetX = if (isRtlValue) {
                            DateHelpers.DateHelper.daysBetween(state.endMillis, anchorTime)
                        } else {
                            DateHelpers.DateHelper.daysBetween(state.startMillis, anchorTime)
                        }
                        // The view starts 4 units before the single entry, and scrolling uses the
                        // anchor's day count from the start, or from the end when right-to-left.
                        val offsetX = entries[0].x - 4
                        val moveJob = MoveViewJob.getInstance(chart.viewPortHandler, offsetX.toFloat(), 0.0f, chart.getTransformer(leftDependency), chart)
                        chart.addViewportJob(moveJob)
                        chart.scrollTo(targetX.toFloat())
                        // Without a requested date, an unchanged selection becomes pending, and
                        // the changed flag is then cleared in either case.
                        if (selectedDate == null) {
                            val selectionState = controller.selectionState
                            if (selectionState != null && !selectionState.changed) {
                                selectionState.pending = true
                            }
                            if (selectionState != null) {
                                selectionState.changed = false
                            }
                        }
                    }
                    // In DAY mode the controller keeps its own copies of the plotted points.
                    if (controller.dateType == ExecutionMode.DAY) {
                        controller.chartEntries.clear()
                        for (entry in entries) {
                            controller.chartEntries.add(Entry(entry.x, entry.y))
                        }
                    }
                }
                chart.setOnChartValueSelectedListener(ChallengeStore(controller))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
