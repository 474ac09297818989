package app.fasting.ui

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/** Keeps the weight chart's selected date in step with the value the user picks. */
internal class ChallengeStore(
    private val controller: WeightChartController,
) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry, h: Highlight) {
        val index = e.x.toInt()
        if (index in 0 until controller.dateTimes.size) {
            controller.selectedDate = controller.dateTimes[index]
        }
    }

    override fun onNothingSelected() {
        controller.selectedDate = null
    }
}
