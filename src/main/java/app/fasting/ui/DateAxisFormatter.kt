/*
 * Turns chart X values into the matching ChartState label, or an empty string outside the label
 * range.
 */
package app.fasting.ui

import com.github.mikephil.charting.formatter.ValueFormatter

internal class DateAxisFormatter(
    private val entries: ChartState
) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        // Adding 0.1 lets 2.95 truncate to 3, not 2.
        val labelIndex = (value + 0.1).toInt()
        return if (labelIndex in 0 until entries.labels.size) {
            entries.labels[labelIndex]
        } else {
            ""
        }
    }

}
