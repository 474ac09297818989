package priritix.zero.fastingtracker.weightloss.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.fasting.widget.WeightProgressSmallWidgetRefresh
import priritix.zero.fastingtracker.weightloss.R
import widgetkit.WidgetBroadcaster
import widgetkit.WidgetProviderLookup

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

    /**
     * What the weight widget shows, in kilograms: the current and goal weight (0: none), the weight lost
     * since the start weight (a gain is negative), and the launch flag of the intent that a tap opens.
     */
    class WeightParam(
        val currentWeight: Float,
        val goalWeight: Float,
        val weightChange: Float,
        val launchFlag: Boolean = false
    )

    /** Draws the user's weights (WeightSmallWidgetUpdater) and posts them to each placed widget. */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (appWidgetIds == null || appWidgetIds.isEmpty()) return
        WidgetProviderLookup.register(context, WeightProgressSmallWidgetProvider::class.java, appWidgetIds)
        val param = weightParam(context)
        val views = RemoteViews(context.packageName, R.layout.widget_weight_progress_small)
        WeightSmallWidgetUpdater().applyLayout(context, views, param)
        WidgetBroadcaster.post(WeightProgressSmallWidgetProvider::class.java, WeightProgressSmallWidgetRefresh(appWidgetManager, appWidgetIds, views))
    }
}
