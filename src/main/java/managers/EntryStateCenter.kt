package managers

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/** Tells the pages that show the streak entry when its state changes; each page registers under its own key. */
object EntryStateCenter {

    /** A page that shows the entry. */
    interface Listener {
        fun onEntryStateChanged(context: Context)
    }

    private val listeners: MutableMap<String, Listener> = ConcurrentHashMap()

    /** Registers [listener] under [key] and lets it show the current state at once. */
    @JvmStatic
    fun register(context: Context, key: String, listener: Listener) {
        listeners[key] = listener
        listener.onEntryStateChanged(context)
    }

    @JvmStatic
    fun unregister(key: String) {
        listeners.remove(key)
    }

    /** The entry's state changed: every registered page shows it again. */
    @JvmStatic
    fun notifyStateChanged(context: Context) {
        for (listener in listeners.values) {
            listener.onEntryStateChanged(context)
        }
    }
}
