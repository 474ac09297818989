package priritix.zero.fastingtracker.weightloss.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.fasting.widget.WidgetFilterAction
import app.fasting.widget.WidgetActionHandler
import priritix.zero.fastingtracker.weightloss.R
import types.FastingState
import widgetkit.WidgetProviderLookup

/** The home-screen widget of the fasting, meal, water and weight. */
class FastingMealWaterWeightWidgetProvider : AppWidgetProvider() {
    companion object {
        /** The pending intents that the widget opens the app with. */
        @JvmField
        val widgetBuilder = widgetkit.WidgetBuilder()

        /** The intent that a tap on the widget opens the app with ([noData]: no weigh-in is kept yet). */
        @JvmStatic
        fun createPendingIntent(context: Context, target: Class<*>, source: Int, requestCode: Int, noData: Boolean = false) =
            widgetBuilder.createPendingIntent(context, target, source, requestCode, noData)
        /** Asks each placed widget of this kind to redraw for the given fasting state. */
        @JvmStatic
        fun update(context: Context, state: FastingState) {
            val manager = AppWidgetManager.getInstance(context) ?: return
            val ids = manager.getAppWidgetIds(ComponentName(context, FastingMealWaterWeightWidgetProvider::class.java))
            if (ids == null || ids.isEmpty()) return
            context.sendBroadcast(
                Intent(context, FastingMealWaterWeightWidgetProvider::class.java)
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                    .putExtra("fasting_state", state.name)
            )
        }
    }

    /**
     * Hands the views to the first commit's WidgetFilterAction kind 0: its [Renderer] draws the fasting timer's state and the
     * user's weights (WeightSmallWidgetUpdater), then the first commit's WidgetCallback kind 0 loads the weigh-ins and hands the
     * views to FastingWidgetBinder: it sets the card's tap, draws today's water from the water log ([WidgetInfo]; the meals'
     * part needs the food log, which is outside the build) and hands the views to WidgetActionHandler kind 0, which posts
     * them to each placed widget.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (appWidgetIds == null || appWidgetIds.isEmpty()) return
        WidgetProviderLookup.register(context, FastingMealWaterWeightWidgetProvider::class.java, appWidgetIds)
        val views = RemoteViews(context.packageName, R.layout.widget_fasting_meal_water_weight)
        views.setOnClickPendingIntent(R.id.widget_root, fastingWidgetIntent(context, widgetBuilder))
        WidgetFilterAction(context, 0).invoke(views)
    }

    /** Draws the fasting timer's state and the user's weights into the views, then hands them to the callback. */
    class Renderer {
        /** The size in pixels that WidgetFilterAction gives (30dp); the drawn views take their sizes from the layout. */
        var size = 0

        fun render(context: Context, views: RemoteViews, callback: (Any?) -> Any?) {
            drawFastingState(context, views, FastingMealWaterWeightWidgetProvider::class.java)
            WeightSmallWidgetUpdater().applyLayout(context, views, weightParam(context))
            callback(views)
        }
    }

    /** What the widget draws after the weigh-ins are loaded: today's water. */
    class WidgetInfo {
        /** Whether the widget is drawn small; WidgetCallback kind 0 sets it off, and the water part has one form. */
        var compact = false

        /** Draws today's water from the water log into [views], then hands them to [callback]. */
        fun loadAndRender(context: Context, views: RemoteViews, callback: WidgetActionHandler) {
            drawTodaysWater(context, views, FastingMealWaterWeightWidgetProvider::class.java) { callback(it) }
        }
    }
}
