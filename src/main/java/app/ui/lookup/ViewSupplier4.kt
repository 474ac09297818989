package app.ui.lookup

import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.mine.FitSettingActivity

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ViewSupplier4(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // FitSettingActivity: the line that says where Google Fit is linked
        8 -> (target as FitSettingActivity).findViewById<TextView>(R.id.tv_fit_setting_title)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
