package app.fasting.ui

import app.ui2.formatTwoDecimals
import com.github.mikephil.charting.formatter.ValueFormatter

/** Labels of the weight chart's value axis. */
internal class YAxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = formatTwoDecimals(value)
}
