package app.mine

import android.view.View
import app.fasting.ui.KgUnitStyle
import app.fasting.ui.WeightChartController
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment

/** Builds the weight card's chart controller on the card's chart view. */
internal class ChartPresenterProvider(
    private val holder: HistoryViewHolder,
    private val view: View,
    private val fragment: MineFragment,
) : () -> WeightChartController {
    override fun invoke(): WeightChartController =
        WeightChartController(view.context, KgUnitStyle(), view.findViewById(R.id.weight_chart))
}
