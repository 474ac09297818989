package app.ui.lookup

import app.repository.AppPreferences2
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ViewFactory(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: IAP hesitate event of an old user sent
        18 -> PreferenceStore2.getInstance((target as AppPreferences2).appContext).getBoolean("pb_isihou", false)
        // WeekProgressItem: the row of days
        26 -> androidx.recyclerview.widget.RecyclerView((target as challenge.ui.WeekProgressItem).activity)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
