package app.ui.lookup

import android.view.View
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog

/** A `() -> Any?` view lookup; kind 18: the start-time dialog's close button. */
class ViewLookupTaskTwo(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        18 -> (target as FastingTimeDialog).findViewById<View>(R.id.iv_close)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
