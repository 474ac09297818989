package widgetkit

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

/** Whether the user has a widget of a provider on the home screen. */
object WidgetInstalledChecker {
    @JvmStatic
    fun isInstalled(context: Context, provider: Class<*>): Boolean =
        try {
            AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, provider)).isNotEmpty()
        } catch (e: Exception) {
            false
        }
}
