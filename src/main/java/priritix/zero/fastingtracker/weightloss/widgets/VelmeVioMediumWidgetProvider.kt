/*
 * Redraws the medium food-scan widget with today's calories. update re-sends the ids of the placed
 * widgets of this provider as an ACTION_APPWIDGET_UPDATE broadcast to this class, which brings the
 * system to onUpdate. onUpdate registers the ids, lets drawTodaysCalories fill a fresh layout and
 * posts the finished views through WidgetBroadcaster.
 */
package priritix.zero.fastingtracker.weightloss.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.fasting.widget.VelmeVioMediumWidgetRefresh
import priritix.zero.fastingtracker.weightloss.R
import widgetkit.WidgetBroadcaster
import widgetkit.WidgetProviderLookup

/** The home-screen widget of the food-scan (medium). */
class VelmeVioMediumWidgetProvider : AppWidgetProvider() {
    companion object {
        /** The size of the widget's calorie ring, in pixels. */
        @JvmField
        val widgetConstant = app.fasting.widget.WidgetUnits.dp(30)
        /** Asks each placed widget of this kind to redraw. */
        @JvmStatic
        fun update(context: Context) {
            val manager = AppWidgetManager.getInstance(context) ?: return
            val ids = manager.getAppWidgetIds(ComponentName(context, VelmeVioMediumWidgetProvider::class.java))
            // With no manager or no placed widget, nothing is broadcast.
            if (ids == null || ids.isEmpty()) return
            context.sendBroadcast(
                Intent(context, VelmeVioMediumWidgetProvider::class.java)
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
        }
    }

    /** Draws today's calories (FastingVelmeVioWidgetUpdater) and posts them to each placed widget. */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (appWidgetIds == null || appWidgetIds.isEmpty()) return
        WidgetProviderLookup.register(context, VelmeVioMediumWidgetProvider::class.java, appWidgetIds)
        // drawTodaysCalories works in a Main coroutine, so the views are posted after onUpdate
        // returns. For example, 500 eaten of a 2000 goal draws progress 0.25 and 1500 left, and a
        // goal of 0 draws progress 0.
        drawTodaysCalories(context, RemoteViews(context.packageName, R.layout.widget_fasting_velme_vio), VelmeVioMediumWidgetProvider::class.java) {
            WidgetBroadcaster.post(VelmeVioMediumWidgetProvider::class.java, VelmeVioMediumWidgetRefresh(appWidgetManager, appWidgetIds, it))
        }
    }
}
