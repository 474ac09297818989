package app.ui.lookup

import app.repository.AppPreferences2
import app.ui2.PreferenceStore2
import app.analytics.ShownTipsStore

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class LazyViewSupplierExtra(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: end fasting notification switch
        16 -> PreferenceStore2.getInstance((target as AppPreferences2).appContext).getBoolean("pb_oefn", true)
        // ShownTipsStore: saved source
        15 -> ShownTipsStore.PrefsWriter.getInstance((target as ShownTipsStore).appContext).prefs.getString(ShownTipsStore.KEY_SOURCE, ShownTipsStore.DEFAULT_SOURCE) ?: ShownTipsStore.DEFAULT_SOURCE
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
