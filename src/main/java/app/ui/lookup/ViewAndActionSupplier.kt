package app.ui.lookup

import app.repository.AppPreferences2
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ViewAndActionSupplier(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: people shown event sent
        15 -> PreferenceStore2.getInstance((target as AppPreferences2).appContext).getBoolean("pb_ispps", false)
        // WeekProgressItem: the view's container
        22 -> androidx.constraintlayout.widget.ConstraintLayout((target as challenge.ui.WeekProgressItem).activity)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
