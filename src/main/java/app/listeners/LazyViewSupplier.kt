package app.listeners

import android.content.Context
import app.ui2.PreferenceStore2
import app.analytics.ShownTipsStore
import org.json.JSONObject

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class LazyViewSupplier(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: last water people event date
        14 -> PreferenceStore2.getInstance((target as Context)).getLong("pl_lwpad", 0L)
        // ShownTipsStore: the saved tips-shown record
        13 -> try { JSONObject(ShownTipsStore.PrefsWriter.getInstance((target as ShownTipsStore).appContext).prefs.getString(ShownTipsStore.KEY_SHOWN_TIPS, "{}") ?: "{}") } catch (e: Exception) { JSONObject() }
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
