/*
 * Keeps a process-wide set of string keys that is loaded lazily on first use. The whole set is
 * written back to PreferenceStore under KEY_SAVED_TAGS whenever an add or remove actually changes
 * it. Every getter returns the same live set, so changes made directly on it are not saved.
 * Provider and getInstance both lead to one double-checked singleton.
 */
package app.repository

import android.content.Context
import app.text.Strings
import app.ui.lookup.ViewOrValueSupplier
import app.ui2.PreferenceStore

/** The analytics event keys already sent (each is sent once), kept in [PreferenceStore] under [KEY_SAVED_TAGS]. */
class FastingState private constructor(context: Context) {
    val appContext: Context = context.applicationContext

    @Suppress("UNCHECKED_CAST")
    @get:JvmName("keysLazy")
    private val keys: HashSet<String> by lazy { ViewOrValueSupplier(this, 21)() as HashSet<String> }

    fun getKeys(): HashSet<String> = keys

    fun savedKeys(): HashSet<String> = keys

    fun getShownKeys(): HashSet<String> = keys

    fun getSentKeys(): HashSet<String> = keys

    fun dismissedIds(): HashSet<String> = keys

    fun addKey(key: String) {
        // Writes only when the set changed; adding a duplicate key stores nothing.
        if (keys.add(key)) save()
    }

    fun addSentKey(key: String) = addKey(key)

    fun removeKey(key: String) {
        if (keys.remove(key)) save()
    }

    private fun save() {
        // Stores the entire set as one joined string, in the set's iteration order.
        PreferenceStore.getInstance(appContext).putString(KEY_SAVED_TAGS, keys.joinToString(Strings.decode("", "")))
    }

    class Provider {
        fun getInstance(context: Context): FastingState = FastingState.getInstance(context)
    }

    companion object {
        const val KEY_SAVED_TAGS = "ps_sent_event_keys"

        @JvmField
        val provider = Provider()

        @Volatile
        private var instance: FastingState? = null

        @JvmStatic
        fun getInstance(context: Context): FastingState = instance ?: synchronized(this) {
            instance ?: FastingState(context).also { instance = it }
        }
    }
}
