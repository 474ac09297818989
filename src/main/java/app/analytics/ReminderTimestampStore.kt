/*
 * Keeps a map from string keys to millisecond timestamps, saved in PrefsStore as one joined string
 * of key=millis entries. The map is read back through a PrefDelegates property. putTimestamp
 * updates the map and rewrites the whole string. StoreFactory hands out one shared instance.
 */
package app.analytics

import android.content.Context
import app.text.Strings
import app.prefs.PrefDelegates
import app.utils.CalendarUtils
import kotlin.math.absoluteValue

class ReminderTimestampStore(context: Context) {
    val appContext: Context = context.applicationContext
    // Restored from the saved "key=millis" entries.
    var timestamps: HashMap<String, Long> by PrefDelegates.create {
        val raw = PrefsStore.factory.getInstance(appContext).prefs.getString(KEY, null) ?: return@create HashMap()
        // Entries that don't split into exactly two parts, or whose value isn't a number, are
        // dropped. For example, "a=5" gives a→5, while "b=x" and "c" are skipped.
        raw.split(Strings.decode("", "")).mapNotNull { entry -> entry.split("=").let { p -> if (p.size == 2) p[0] to (p[1].toLongOrNull() ?: return@mapNotNull null) else null } }.toMap(HashMap())
    }
    fun putTimestamp(millis: Long, key: String) {
        timestamps[key] = millis
        val joined = timestamps.entries.joinToString(Strings.decode("", ""), transform = { e -> e.key + "=" + e.value })
        CalendarUtils.putString(PrefsStore.factory.getInstance(appContext).prefs, KEY, joined)
    }
    var lastTouchMillis = -1L

    class StoreFactory {
        @Volatile
        private var instance: ReminderTimestampStore? = null

        fun getInstance(context: Context): ReminderTimestampStore =
            instance ?: synchronized(this) {
                instance ?: ReminderTimestampStore(context).also { instance = it }
            }
    }

    companion object {
        val factory = StoreFactory()
        val KEY = Strings.decode("", "")

        init {
            // Results are discarded.
            Strings.decode("", "")
            Strings.decode("", "")
        }

        fun touch(store: ReminderTimestampStore, context: Context) {
            val current = System.currentTimeMillis()
            // Moves lastTouchMillis to now only when the gap is over 600_000 ms in either
            // direction. Starting at -1 lets the first call update it.
            if (current.minus(store.lastTouchMillis).absoluteValue > 10 * 60 * 1000L) {
                store.lastTouchMillis = current
            }
        }
    }
}
