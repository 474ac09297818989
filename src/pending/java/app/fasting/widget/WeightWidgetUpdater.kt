/*
 * Runs after a weight list has loaded. It builds a WeightInfo for the small weight progress
 * widget, renders it through the provider and then passes the views to the optional callback. With
 * no records, the info holds only the stored current weight (0 when none) and is marked empty.
 * Otherwise the list is saved to the repository, and the info gets a record weight, the current
 * weight and a change value.
 */
package app.fasting.widget

import android.content.Context
import android.widget.RemoteViews
import app.collections.ListHelpers
import app.model.WeightModel
import app.repository.UserProfileStore
import app.repository.WeightRepository
import priritix.zero.fastingtracker.weightloss.widgets.WeightProgressRenderer
import priritix.zero.fastingtracker.weightloss.widgets.WeightProgressSmallWidgetProvider

class WeightWidgetUpdater(
    val context: Context,
    val provider: WeightProgressRenderer,
    val views: RemoteViews,
    val callback: ((Any?) -> Any?)?
) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST") val diff = p1 as ArrayList<WeightModel>
        var widgetData = WeightProgressSmallWidgetProvider.WeightInfo()
        val weightData = WeightRepository
        val savedWeight = weightData.instance(context).currentWeight()
        val noChange = 0f
        widgetData.currentWeight = savedWeight ?: 0f
        widgetData.isEmpty = true

        if (diff.size > 0) {
            widgetData = WeightProgressSmallWidgetProvider.WeightInfo()
            // currentWeight is read again after updateWeights, so it reflects the repository once
            // the list has been applied.
            weightData.instance(context).updateWeights(diff)

            val recordWeight = (Rc.t_2.A(diff) as WeightModel).weight
            val currentWeight = weightData.instance(context).currentWeight() ?: 0f
            widgetData.recordWeight = recordWeight
            widgetData.currentWeight = currentWeight
            // The change is computed in the user's weight unit from the items at positions 1 and
            // 2, and only when the list has more than one record; a single record gives 0.
            widgetData.change = if (diff.size > 1) {
                WeightRepository.weightChange(
                    UserProfileStore.getInstance(context).getWeightUnit(context),
                    (ListHelpers.item(diff, 1) as WeightModel).weight,
                    (ListHelpers.item(diff, 2) as WeightModel).weight
                )
            } else {
                noChange
            }
        }
        provider.render(context, views, widgetData)
        // The callback runs after rendering, and a null callback is skipped.
        callback?.invoke(views)
        return Unit
    }
}
