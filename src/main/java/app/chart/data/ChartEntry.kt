package app.chart.data

import com.github.mikephil.charting.data.Entry

/** A point of the weight chart: its position on the x axis (day, week or month index) and its value. */
class ChartEntry(val entry: Long, y: Float) : Entry(entry.toFloat(), y)
