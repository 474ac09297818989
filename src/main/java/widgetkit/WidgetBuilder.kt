package widgetkit

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Builds (and keeps) the pending intents a widget opens the app with. */
class WidgetBuilder {
    private val cache = HashMap<Int, PendingIntent>()
    private val cachedIntents = HashMap<Int, Intent>()

    /**
     * Opens [target]; [source] tells the app which widget part was tapped, [requestCode] keeps the
     * intents apart, [startFast]: the tap asks to start the fast.
     */
    fun createPendingIntent(
        context: Context,
        target: Class<*>,
        source: Int,
        requestCode: Int,
        startFast: Boolean = false
    ): PendingIntent {
        val key = requestCode * 2 + if (startFast) 1 else 0
        val intent = Intent(context, target)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(EXTRA_SOURCE, source)
        intent.putExtra(EXTRA_START_FAST, startFast)
        intent.data = Uri.fromParts("widget", "$source/$startFast", null)
        if (cachedIntents[key]?.filterEquals(intent) == true) cache[key]?.let { return it }
        val pendingIntent = PendingIntent.getActivity(
            context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        cache[key] = pendingIntent
        cachedIntents[key] = intent
        return pendingIntent
    }

    /** Forgets the kept intents (the last widget was removed). */
    fun reset() {
        cache.clear()
        cachedIntents.clear()
    }

    companion object {
        const val EXTRA_SOURCE = "widget_source"
        const val EXTRA_START_FAST = "widget_start_fast"
    }
}
