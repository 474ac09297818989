package app.ui.lookup

import android.content.Context
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ViewSupplier8(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: notification permission request count
        17 -> PreferenceStore2.getInstance((target as Context)).getInt("pi_nrpc", 0)
        // ChallengeDurationsItem: the header with the week's total
        28 -> android.view.LayoutInflater.from((target as challenge.ui.ChallengeDurationsItem).activity).inflate(priritix.zero.fastingtracker.weightloss.R.layout.layout_kc_duration_header, null)
        // FastingTimeDialog: the start button's label
        18 -> (target as priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog).findViewById<android.widget.TextView>(priritix.zero.fastingtracker.weightloss.R.id.tv_start)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
