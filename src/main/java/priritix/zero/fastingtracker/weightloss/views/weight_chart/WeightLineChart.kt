package priritix.zero.fastingtracker.weightloss.views.weight_chart

import android.content.Context
import android.util.AttributeSet
import app.chart.marker.WeightChartMarkerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.highlight.Highlight

/**
 * The weight chart: a line chart whose highlighted value shows a marker that can be tapped, and
 * that can select the value at a given x.
 */
class WeightLineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LineChart(context, attrs) {

    private var markerClickEnable = false

    /** Whether a tap on the shown marker counts as a click on it. */
    fun setMarkerClickEnable(enable: Boolean) {
        markerClickEnable = enable
    }

    /** Highlights the entry of the first line nearest to x. */
    fun scrollTo(x: Float) {
        val set = data?.getDataSetByIndex(0) ?: return
        if (set.entryCount == 0) return
        val entry = set.getEntryForXValue(x, Float.NaN)
        highlightValues(arrayOf(Highlight(entry.x, entry.y, 0)))
    }

    override fun highlightTouch(x: Float, y: Float) {
        val marker = marker
        if (markerClickEnable && marker is WeightChartMarkerView && valuesToHighlight() && marker.contains(x, y)) {
            marker.performMarkerClick()
            return
        }
        super.highlightTouch(x, y)
    }
}
