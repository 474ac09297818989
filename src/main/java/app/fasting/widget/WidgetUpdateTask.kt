/*
 * Pushes one prepared RemoteViews to a list of widget ids, as a no-argument function that returns
 * null.
 */
package app.fasting.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews

/** Posts [views] to the widgets [appWidgetIds]. */
class WidgetUpdateTask(
    private val context: Context,
    private val appWidgetIds: IntArray,
    private val views: RemoteViews
) : () -> Any? {
    override fun invoke(): Any? {
        try {
            // Any exception from the widget manager is printed and swallowed, so the caller gets
            // null either way.
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetIds, views)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
