package priritix.zero.fastingtracker.weightloss.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.fasting.widget.Original4x2WidgetRefresh
import priritix.zero.fastingtracker.weightloss.R
import types.FastingState
import widgetkit.WidgetBroadcaster
import widgetkit.WidgetProviderLookup

/** The home-screen widget of the fasting timer (4x2). */
class Original4x2WidgetProvider : AppWidgetProvider() {
    companion object {
        /** The pending intents that the widget opens the app with. */
        @JvmField
        val widgetBuilder = widgetkit.WidgetBuilder()

        /** The intent that a tap on a widget part opens [target] with ([source]: the part; [launchFlag]: start the fast). */
        @JvmStatic
        fun createPendingIntent(context: Context, target: Class<*>, source: Int, requestCode: Int, launchFlag: Boolean = false) =
            widgetBuilder.createPendingIntent(context, target, source, requestCode, launchFlag)
        /** Asks each placed widget of this kind to redraw for the given fasting state. */
        @JvmStatic
        fun update(context: Context, state: FastingState) {
            val manager = AppWidgetManager.getInstance(context) ?: return
            val ids = manager.getAppWidgetIds(ComponentName(context, Original4x2WidgetProvider::class.java))
            if (ids == null || ids.isEmpty()) return
            context.sendBroadcast(
                Intent(context, Original4x2WidgetProvider::class.java)
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                    .putExtra("fasting_state", state.name)
            )
        }
    }

    /** Draws the fasting timer's state into the widget (FastingStateWidgetUpdater) and posts it to each placed widget. */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (appWidgetIds == null || appWidgetIds.isEmpty()) return
        WidgetProviderLookup.register(context, Original4x2WidgetProvider::class.java, appWidgetIds)
        val views = RemoteViews(context.packageName, R.layout.widget_original_4x2)
        FastingStateWidgetUpdater().applyLayout(context, views, fastingStateUpdater(context))
        views.setOnClickPendingIntent(R.id.widget_root, fastingWidgetIntent(context, widgetBuilder))
        WidgetBroadcaster.post(Original4x2WidgetProvider::class.java, Original4x2WidgetRefresh(appWidgetManager, appWidgetIds, views))
    }
}
