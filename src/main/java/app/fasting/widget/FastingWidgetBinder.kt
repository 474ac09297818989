/*
 * Finishes the weight-load step of the combined fasting, meal, water and weight widget refresh. It
 * points the action button at the start screen, with a flag for whether any weight records came
 * back. It then has the widget info load and render the views, handing them on to the publishing
 * handler.
 */
package app.fasting.widget

import android.content.Context
import android.widget.RemoteViews
import app.ui2.WidgetRefreshManager
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.start.StartTransitActivity
import priritix.zero.fastingtracker.weightloss.widgets.FastingMealWaterWeightWidgetProvider

class FastingWidgetBinder(
    val context: Context,
    val views: RemoteViews,
    val widgetInfo: FastingMealWaterWeightWidgetProvider.WidgetInfo,
    val updateCallback: WidgetActionHandler
) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val weightList = p1 as ArrayList<*>
        WidgetRefreshManager.ensureInit(context)
        // An empty list gives noData = true; a list with one or more records gives false, and the
        // flag travels inside the click intent.
        val noData = weightList.size <= 0
        val intent = FastingMealWaterWeightWidgetProvider.createPendingIntent(
            context,
            StartTransitActivity::class.java, 25, 107, noData = noData
        )
        views.setOnClickPendingIntent(R.id.iv_action, intent)
        widgetInfo.loadAndRender(context, views, updateCallback)

        return Unit
    }
}
