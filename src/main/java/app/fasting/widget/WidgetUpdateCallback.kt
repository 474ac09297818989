/*
 * Receives the loaded weight list and points the widget card's click at StartTransitActivity, with
 * a flag telling whether the list is empty. It then pushes these RemoteViews to every placed
 * FastingWeightProgressWidgetProvider widget. It is the callback that ActionInvoker hands to
 * WeightRepository.
 */
package app.fasting.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import app.ui2.WidgetRefreshManager
import widgetkit.WidgetProviderLookup
import widgetkit.WidgetBroadcaster as WidgetUpdater
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.start.StartTransitActivity
import priritix.zero.fastingtracker.weightloss.widgets.FastingWeightProgressWidgetProvider

class WidgetUpdateCallback(val context: Context, val remoteViews: RemoteViews) : Function1<Any, Any>{    override fun invoke(weightList: Any): Any {
    weightList as ArrayList<*>
    val intentBuilder = FastingWeightProgressWidgetProvider.intentBuilder

    WidgetRefreshManager.initialize(context)
    val isEmpty = weightList.size <= 0
    val pendingIntent = intentBuilder.createPendingIntent(context, StartTransitActivity::class.java, 12, 107, isEmpty)
    remoteViews.setOnClickPendingIntent(R.id.widget_card_body, pendingIntent)
    val appWidgetManager = AppWidgetManager.getInstance(context)
    val components = WidgetProviderLookup.getWidgetIds(context, FastingWeightProgressWidgetProvider::class.java).toIntArray()
    // With no placed widgets nothing is pushed, and the click intent set above stays only in this
    // RemoteViews object.
    if (components.size != 0) {
        WidgetUpdater.update(
            FastingWeightProgressWidgetProvider::class.java,
            WidgetRedrawAction(appWidgetManager, components, remoteViews)
        )
    }
    return Unit
}
}
