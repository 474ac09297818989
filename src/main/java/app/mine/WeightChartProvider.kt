/*
 * Builds a WeightChartController on each invoke, using the holder's context, a KgUnitStyle and the
 * owner's lineChart, and then sets its selectionState to the page's chartState before returning
 * it.
 */
package app.mine

import android.view.View
import app.fasting.ui.KgUnitStyle
import app.fasting.ui.WeightChartController
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment

internal class WeightChartProvider(
    val owner: HistoryViewHolder,
    val rootView: View,
    val parentPage: MineFragment
) : () -> WeightChartController {
    override fun invoke(): WeightChartController {
        val weightChartController = WeightChartController(
            context = rootView.context,
            styleAdapter = KgUnitStyle(),
            chart = owner.lineChart
        )
        weightChartController.selectionState = parentPage.chartState
        return weightChartController
    }
}
