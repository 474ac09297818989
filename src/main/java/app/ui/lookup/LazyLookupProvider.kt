package app.ui.lookup

import app.repository.AppPreferences2
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class LazyLookupProvider(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: start fasting notification switch
        19 -> PreferenceStore2.getInstance((target as AppPreferences2).appContext).getBoolean("pb_osfn", true)
        // FastingTimeDialog: the still image (shown when there is no animation)
        21 -> (target as priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog).findViewById<android.widget.ImageView>(priritix.zero.fastingtracker.weightloss.R.id.iv_image)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
