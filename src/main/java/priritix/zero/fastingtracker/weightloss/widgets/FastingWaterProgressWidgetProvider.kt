package priritix.zero.fastingtracker.weightloss.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.fasting.widget.FastingWaterProgressWidgetRefresh
import priritix.zero.fastingtracker.weightloss.R
import types.FastingState
import widgetkit.WidgetBroadcaster
import widgetkit.WidgetProviderLookup

/** The home-screen widget of the fasting and water progress. */
class FastingWaterProgressWidgetProvider : AppWidgetProvider() {
    companion object {
        /** The pending intents that the widget opens the app with. */
        @JvmField
        val widgetBuilder = widgetkit.WidgetBuilder()
        /** Asks each placed widget of this kind to redraw for the given fasting state. */
        @JvmStatic
        fun update(context: Context, state: FastingState) {
            val manager = AppWidgetManager.getInstance(context) ?: return
            val ids = manager.getAppWidgetIds(ComponentName(context, FastingWaterProgressWidgetProvider::class.java))
            if (ids == null || ids.isEmpty()) return
            context.sendBroadcast(
                Intent(context, FastingWaterProgressWidgetProvider::class.java)
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                    .putExtra("fasting_state", state.name)
            )
        }
    }

    /** The water renderer of this widget: the unit beside the amount is drawn smaller than on the 4x2 widget. */
    object WaterRenderer : FastingWaterProgressWidgetUpdater() {
        override fun getProviderClass(): Class<*> = FastingWaterProgressWidgetProvider::class.java
    }

    /** Loads today's water from the water log, draws it (FastingWaterProgressWidgetUpdater) and posts it to each placed widget. */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (appWidgetIds == null || appWidgetIds.isEmpty()) return
        WidgetProviderLookup.register(context, FastingWaterProgressWidgetProvider::class.java, appWidgetIds)
        val views = RemoteViews(context.packageName, R.layout.widget_fasting_water_progress)
        WaterRenderer.loadAndRender(context, views) {
            WidgetBroadcaster.post(FastingWaterProgressWidgetProvider::class.java, FastingWaterProgressWidgetRefresh(appWidgetManager, appWidgetIds, it))
        }
    }
}
