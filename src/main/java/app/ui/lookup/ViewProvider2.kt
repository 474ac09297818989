package app.ui.lookup

import android.view.View
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.mine.FitSettingActivity

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ViewProvider2(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // FitSettingActivity: the close button
        9 -> (target as FitSettingActivity).findViewById<View>(R.id.iv_close)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
