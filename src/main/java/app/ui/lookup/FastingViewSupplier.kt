package app.ui.lookup

import app.repository.AppPreferences2
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class FastingViewSupplier(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // FastingStatusHolder: the start-fasting guide's button goes on to the guide's third step
        8 -> (target as guide.FastingStatusHolder).let { it.showThirdStep(it.firstLaunch) }
        // AppPreferences2: first fast guide still to show
        14 -> PreferenceStore2.getInstance((target as AppPreferences2).appContext).getBoolean("pb_insffg", true)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
