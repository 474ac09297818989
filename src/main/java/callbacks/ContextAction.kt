package callbacks

import android.content.Context
import app.repository.FastingManager
import app.repository.WaterHistoryRepository
import priritix.zero.fastingtracker.weightloss.widgets.FastingMealWaterWeightWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.FastingMealWaterWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.FastingWaterProgressWidgetProvider

/** A callback that runs one of the actions named by [kind] with a context. */
class ContextAction(private val context: Context, private val kind: Int) : (WaterHistoryRepository.WaterState) -> Unit {
    override fun invoke(state: WaterHistoryRepository.WaterState) {
        when (kind) {
            // The water records are loaded: the widgets that show water are redrawn.
            4 -> {
                val fastingState = FastingManager.getInstance(context).state
                FastingWaterProgressWidgetProvider.update(context, fastingState)
                FastingMealWaterWidgetProvider.update(context, fastingState)
                FastingMealWaterWeightWidgetProvider.update(context, fastingState)
            }
        }
    }
}
