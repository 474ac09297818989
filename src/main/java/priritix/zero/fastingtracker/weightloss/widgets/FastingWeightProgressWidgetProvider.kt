package priritix.zero.fastingtracker.weightloss.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.fasting.widget.WidgetUpdateCallback
import priritix.zero.fastingtracker.weightloss.R
import types.FastingState
import widgetkit.WidgetProviderLookup

/** The home-screen widget of the fasting and weight progress. */
class FastingWeightProgressWidgetProvider : AppWidgetProvider() {
    companion object {
        /** The pending intents that the widget opens the app with. */
        @JvmField
        val widgetBuilder = widgetkit.WidgetBuilder()
        /** Another name of [widgetBuilder] (the first commit's update callback, WidgetUpdateCallback, reads it so). */
        @JvmField
        val intentBuilder = widgetBuilder
        /** Asks each placed widget of this kind to redraw for the given fasting state. */
        @JvmStatic
        fun update(context: Context, state: FastingState) {
            val manager = AppWidgetManager.getInstance(context) ?: return
            val ids = manager.getAppWidgetIds(ComponentName(context, FastingWeightProgressWidgetProvider::class.java))
            if (ids == null || ids.isEmpty()) return
            context.sendBroadcast(
                Intent(context, FastingWeightProgressWidgetProvider::class.java)
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                    .putExtra("fasting_state", state.name)
            )
        }
    }

    /**
     * Draws the fasting timer's state and the user's weights (WeightSmallWidgetUpdater), then loads the weigh-ins and hands the
     * views to the first commit's WidgetUpdateCallback (as its ActionInvoker kind 0 does), which sets the card's tap and posts
     * them to each placed widget.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (appWidgetIds == null || appWidgetIds.isEmpty()) return
        WidgetProviderLookup.register(context, FastingWeightProgressWidgetProvider::class.java, appWidgetIds)
        val views = RemoteViews(context.packageName, R.layout.widget_fasting_weight_progress)
        views.setOnClickPendingIntent(R.id.widget_root, fastingWidgetIntent(context, widgetBuilder))
        drawFastingState(context, views, FastingWeightProgressWidgetProvider::class.java)
        WeightSmallWidgetUpdater().applyLayout(context, views, weightParam(context))
        app.repository.WeightRepository.instance(context).loadWeights(WidgetUpdateCallback(context, views))
    }
}
