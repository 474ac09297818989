package app.ui.article

import app.fasting.ui.WeightChartController

/** Takes a new marker text of the weight chart (kind 2: shows it with the date of its x index). */
internal class ContentRefresher(
    private val target: Any,
    private val kind: Int,
) : (String, Float) -> Unit {
    override fun invoke(text: String, x: Float) {
        when (kind) {
            2 -> {
                val controller = target as WeightChartController
                val index = x.toInt()
                if (index in 0 until controller.dateTimes.size) {
                    controller.labelUpdater?.invoke(text, controller.dateTimes[index])
                }
            }
        }
    }
}
