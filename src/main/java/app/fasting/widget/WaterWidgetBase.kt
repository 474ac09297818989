/*
 * Lets subclasses supply only render. loadAndRender fetches the water state from the repository
 * and routes it through a type-0 WaterUpdateCallback, which calls render and then the optional
 * callback with the same views.
 */
package app.fasting.widget

import android.content.Context
import android.widget.RemoteViews
import app.repository.WaterHistoryRepository
import priritix.zero.fastingtracker.weightloss.page.water.WaterAppWidget

abstract class WaterWidgetBase {
    abstract fun render(context: Context, views: RemoteViews, thisInfo: WaterAppWidget.WaterInfo)

    fun loadAndRender(context: Context, views: RemoteViews, callback: ((RemoteViews) -> Unit)?) {
        val g = WaterHistoryRepository
        g.getInstance(context).loadWaterState(context, false) { WaterUpdateCallback(context, this, views, callback, 0).invoke(it) }
    }
}
