package app.ui.callbacks

import app.repository.AppPreferences2
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class DeferredUiSupplier(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: try dark mode dialog shown
        24 -> PreferenceStore2.getInstance((target as AppPreferences2).appContext).getBoolean("pb_istdd", false)
        // FastingTimeDialog: the start button's shape
        26 -> (target as priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog).findViewById<priritix.zero.fastingtracker.weightloss.views.ShapeTextView>(priritix.zero.fastingtracker.weightloss.R.id.tv_action)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
