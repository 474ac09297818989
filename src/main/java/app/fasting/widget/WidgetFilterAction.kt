/*
 * Acts as a callback whose behavior depends on kind. Kind 0 renders the meal, water and weight
 * widget into the given RemoteViews, with the renderer sized from 30 dp. Any other kind returns
 * whether a CloudItemModel's name is in the target set of strings.
 */
package app.fasting.widget

import android.content.Context
import android.widget.RemoteViews
import priritix.zero.fastingtracker.weightloss.widgets.FastingMealWaterWeightWidgetProvider
import app.model.CloudItemModel

class WidgetFilterAction(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val views = p1 as RemoteViews
                val context = target as Context
                val callback = WidgetCallback(context, 0)
                val renderer = FastingMealWaterWeightWidgetProvider.Renderer()
                renderer.size = WidgetDimens.dpToPx(30)
                renderer.render(context, views, callback)
                return Unit
            }
            else -> {
                val model = p1 as CloudItemModel
                return (target as Set<String>).contains(model.name)
            }
        }
    }
}
