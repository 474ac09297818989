package app.ui.lookup

import app.repository.AppPreferences2
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ViewFinder4(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // WaterSettingActivity: the goal was kept (`app/water/listeners/WaterSettingUnitListener`); the page shows it again
        20 -> (target as priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity).let { page ->
            page.loadThen { adapter.RefreshCallback(page).invoke(it) }
            page.hasChanged = true
        }
        // AppPreferences2: water setting red point to show
        21 -> PreferenceStore2.getInstance((target as AppPreferences2).appContext).getBoolean("pb_swrp", true)
        // FastingTimeDialog: the row of time pickers
        23 -> (target as priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog).findViewById<android.widget.LinearLayout>(priritix.zero.fastingtracker.weightloss.R.id.ll_fasting_time_pickers)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
