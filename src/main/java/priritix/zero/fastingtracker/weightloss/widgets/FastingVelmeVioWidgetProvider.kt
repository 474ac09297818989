package priritix.zero.fastingtracker.weightloss.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.fasting.widget.FastingVelmeVioWidgetRefresh
import priritix.zero.fastingtracker.weightloss.R
import types.FastingState
import widgetkit.WidgetBroadcaster
import widgetkit.WidgetProviderLookup

/** The home-screen widget of the fasting and food-scan. */
class FastingVelmeVioWidgetProvider : AppWidgetProvider() {
    companion object {
        /** The pending intents that the widget opens the app with. */
        @JvmField
        val widgetBuilder = widgetkit.WidgetBuilder()
        /** Asks each placed widget of this kind to redraw for the given fasting state. */
        @JvmStatic
        fun update(context: Context, state: FastingState) {
            val manager = AppWidgetManager.getInstance(context) ?: return
            val ids = manager.getAppWidgetIds(ComponentName(context, FastingVelmeVioWidgetProvider::class.java))
            if (ids == null || ids.isEmpty()) return
            context.sendBroadcast(
                Intent(context, FastingVelmeVioWidgetProvider::class.java)
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                    .putExtra("fasting_state", state.name)
            )
        }
    }

    /** Draws the fasting timer's state and today's calories (FastingVelmeVioWidgetUpdater) and posts them to each placed widget. */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (appWidgetIds == null || appWidgetIds.isEmpty()) return
        WidgetProviderLookup.register(context, FastingVelmeVioWidgetProvider::class.java, appWidgetIds)
        val views = RemoteViews(context.packageName, R.layout.widget_fasting_timer_velme_vio)
        drawFastingState(context, views, FastingVelmeVioWidgetProvider::class.java)
        drawTodaysCalories(context, views, FastingVelmeVioWidgetProvider::class.java) {
            WidgetBroadcaster.post(FastingVelmeVioWidgetProvider::class.java, FastingVelmeVioWidgetRefresh(appWidgetManager, appWidgetIds, it))
        }
    }
}
