package app.fasting.view

import app.fasting.ui.WeightChartController

/** A tap on the weight chart's marker (kind 2: hands the value to the controller's listener). */
internal class MarkerClickHandler(
    private val target: Any,
    private val kind: Int,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        when (kind) {
            2 -> (target as WeightChartController).onValueChanged?.invoke(value)
        }
    }
}
