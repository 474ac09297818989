package app.ui.lookup

import app.repository.AppPreferences2
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ViewFinder6(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: daily discount banner to show
        20 -> PreferenceStore2.getInstance((target as AppPreferences2).appContext).getBoolean("pb_isdstb", true)
        // ChallengeDurationsItem: the header's title and its right decoration
        28 -> (target as challenge.ui.ChallengeDurationsItem).headerView.findViewById<android.widget.TextView>(priritix.zero.fastingtracker.weightloss.R.id.kc_duration_title)
        29 -> (target as challenge.ui.ChallengeDurationsItem).headerView.findViewById<android.view.View>(priritix.zero.fastingtracker.weightloss.R.id.right_decor_view)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
