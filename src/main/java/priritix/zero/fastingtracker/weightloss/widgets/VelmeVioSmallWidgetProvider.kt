package priritix.zero.fastingtracker.weightloss.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/** The home-screen widget of the food-scan (small). */
class VelmeVioSmallWidgetProvider : AppWidgetProvider() {
    companion object {
        /** The pending intents that the widget opens the app with. */
        @JvmField
        val widgetBuilder = widgetkit.WidgetBuilder()
        /** Asks each placed widget of this kind to redraw. */
        @JvmStatic
        fun update(context: Context) {
            val manager = AppWidgetManager.getInstance(context) ?: return
            val ids = manager.getAppWidgetIds(ComponentName(context, VelmeVioSmallWidgetProvider::class.java))
            if (ids == null || ids.isEmpty()) return
            context.sendBroadcast(
                Intent(context, VelmeVioSmallWidgetProvider::class.java)
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
        }
    }
}
