/*
 * Sends an update broadcast to each of this app's widget providers that has widgets placed, so
 * each provider redraws its own widgets.
 */
package appwidgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/** Asks the app's home-screen widgets to draw themselves again. */
object AppWidgetUpdater {
    @JvmStatic
    fun update(context: Context) {
        val manager = AppWidgetManager.getInstance(context) ?: return
        // installedProviders lists the providers of every installed app; the package filter keeps
        // only this app's.
        val providers = manager.installedProviders.filter { it.provider.packageName == context.packageName }
        for (info in providers) {
            val ids = manager.getAppWidgetIds(ComponentName(context, info.provider.className))
            // A provider with no placed widgets gets no broadcast.
            if (ids.isEmpty()) continue
            val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            intent.component = info.provider
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            context.sendBroadcast(intent)
        }
    }
}
