package priritix.zero.fastingtracker.weightloss.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/** The small home-screen widget of the weight progress. */
class WeightProgressSmallWidgetProvider : AppWidgetProvider() {
    companion object {
        /** The pending intents that the widget opens the app with. */
        @JvmField
        val widgetBuilder = widgetkit.WidgetBuilder()
        /** Asks each placed widget of this kind to redraw (e.g. after a theme change). */
        @JvmStatic
        fun updateWidgets(context: Context) {
            val manager = AppWidgetManager.getInstance(context) ?: return
            val ids = manager.getAppWidgetIds(ComponentName(context, WeightProgressSmallWidgetProvider::class.java))
            if (ids == null || ids.isEmpty()) return
            context.sendBroadcast(
                Intent(context, WeightProgressSmallWidgetProvider::class.java)
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
        }
    }
}
