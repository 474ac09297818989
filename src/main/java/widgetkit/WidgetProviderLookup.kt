package widgetkit

import android.content.Context

/**
 * The app widget ids of each widget provider, as the providers register them (kept in the
 * preferences, so updates reach only widgets that are placed).
 */
object WidgetProviderLookup {
    private const val PREFS = "widget_provider_ids"

    private fun key(cls: Class<*>): String = cls.name

    @JvmStatic
    fun getWidgetIds(context: Context, cls: Class<*>): List<Int> {
        val saved = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key(cls), "") ?: ""
        return saved.split(',').mapNotNull { it.toIntOrNull() }
    }

    @JvmStatic
    fun register(context: Context, cls: Class<*>, appWidgetIds: IntArray) {
        save(context, cls, (getWidgetIds(context, cls) + appWidgetIds.toList()).distinct())
    }

    @JvmStatic
    fun removeIds(context: Context, cls: Class<*>, appWidgetIds: IntArray) {
        save(context, cls, getWidgetIds(context, cls).filter { it !in appWidgetIds })
    }

    @JvmStatic
    fun unregister(context: Context, cls: Class<*>) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(key(cls)).apply()
    }

    private fun save(context: Context, cls: Class<*>, ids: List<Int>) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(key(cls), ids.joinToString(",")).apply()
    }
}
