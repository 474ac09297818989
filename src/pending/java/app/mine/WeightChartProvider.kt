package app.mine

import android.view.View
import app.fasting.ui.KgUnitStyle
import app.fasting.ui.WeightChartController
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment

class WeightChartProvider(
    val owner: HistoryViewHolder,
    val rootView: View,
    val parentPage: MineFragment
) : () -> WeightChartController {
    override fun invoke(): WeightChartController {
        val weightChartController = WeightChartController(
            context = rootView.context,
            unitProvider = KgUnitStyle(),
            chartView = owner.lineChart
        )
        weightChartController.selectionState = parentPage.chartState
        return weightChartController
    }
}
