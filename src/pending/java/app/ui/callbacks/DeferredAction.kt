/*
 * Runs one of three deferred actions chosen by kind and returns the result. Kind 0 builds a weight
 * chart controller for a body-data row, and kind 1 refreshes fasting data and then the streak
 * display. Any other kind replays a click on a guide bottom button. Only kind 0 returns an object
 * that callers can use, and the other kinds return Unit.
 */
package app.ui.callbacks

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.fasting.ui.ChartDataSource
import app.fasting.ui.WeightChartController
import app.repository.FastingManager
import priritix.zero.fastingtracker.weightloss.page.daily.BodyDataAdapter
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButtonNew
import priritix.zero.fastingtracker.weightloss.views.weight_chart.WeightLineChart

class DeferredAction(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val ctx = (target as View).context
            val vh = extra as BodyDataAdapter.BodyDataViewHolder
            val controller = WeightChartController(
                ctx,
                ChartDataSource(vh.bodyDataType),
                vh.weightChart.value as WeightLineChart,
            )
            // Selecting a chart point updates the row's weight label and day label through
            // WeightLabelUpdater.
            controller.onValueSelected = WeightLabelUpdater(vh)
            controller
        }
        1 -> {
            FastingManager.getInstance(target as FragmentActivity).refresh(target, 0L)
            (extra as ProcessingFragment3).updateStreakStatus()
            Unit
        }
        else -> {
            (target as View.OnClickListener?)?.onClick(extra as YGuideBottomButtonNew)
            Unit
        }
    }
}
