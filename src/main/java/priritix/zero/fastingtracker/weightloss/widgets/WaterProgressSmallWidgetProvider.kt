package priritix.zero.fastingtracker.weightloss.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.fasting.widget.WaterWidgetRenderer
import app.fasting.widget.WidgetConstants
import priritix.zero.fastingtracker.weightloss.R
import widgetkit.WidgetProviderLookup

/** The small home-screen widget of the water progress. */
class WaterProgressSmallWidgetProvider : AppWidgetProvider() {
    companion object {
        /** Asks each placed widget of this kind to redraw (e.g. after a theme change). */
        @JvmStatic
        fun updateWidgets(context: Context) {
            val manager = AppWidgetManager.getInstance(context) ?: return
            val ids = manager.getAppWidgetIds(ComponentName(context, WaterProgressSmallWidgetProvider::class.java))
            if (ids == null || ids.isEmpty()) return
            context.sendBroadcast(
                Intent(context, WaterProgressSmallWidgetProvider::class.java)
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
        }
    }

    /** Loads today's water from the water log and draws it (WaterWidgetRenderer, which updates each placed widget). */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (appWidgetIds == null || appWidgetIds.isEmpty()) return
        WidgetProviderLookup.register(context, WaterProgressSmallWidgetProvider::class.java, appWidgetIds)
        val renderer = WaterWidgetRenderer()
        renderer.style = WidgetConstants.defaultFastHours
        renderer.loadAndRender(context, RemoteViews(context.packageName, R.layout.widget_water_progress_small), null)
    }
}
