package priritix.zero.fastingtracker.weightloss.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent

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
            if (ids == null || ids.isEmpty()) return
            context.sendBroadcast(
                Intent(context, VelmeVioMediumWidgetProvider::class.java)
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
        }
    }
}
